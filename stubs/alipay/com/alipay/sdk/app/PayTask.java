// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk): a billing service, which can't be reached here.
// Every payment ends unpaid: the answer is the SDK's "user cancelled" status, and nothing is sent anywhere.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String UNPAID_STATUS = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", UNPAID_STATUS);
        result.put("result", "");
        result.put("memo", "payment cancelled");
        return result;
    }
}
