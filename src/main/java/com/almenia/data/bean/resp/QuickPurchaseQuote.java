/*
 * Quote listing offered sales packages and integer pay-channel codes.
 */
package com.almenia.data.bean.resp;

import java.util.List;

public class QuickPurchaseQuote {
    public List<SalesPackageInfo> SalesPackages;
    public List<Integer> PayChannel;
}
