package com.almenia.android.pay;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.almenia.android.pay.inf.GoogleResultListener;
import com.almenia.data.bean.web.GooglePayInfo;

import java.util.Collections;
import java.util.List;

/**
 * One Google Play purchase for a page's order: the page's receipt names the Play product. A purchase made goes to
 * onPay with the order and the purchase's token (what the service's googlePlayResult takes); anything else to onError.
 */
public class GooglePayModel implements BillingClientStateListener, PurchasesUpdatedListener {

    private final Context context;
    private final GoogleResultListener listener;
    private final BillingClient billingClient;
    private GooglePayInfo payInfo;

    public GooglePayModel(Context context, GoogleResultListener listener) {
        this.context = context;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    public void toPay(GooglePayInfo payInfo) {
        this.payInfo = payInfo;
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            fail(result);
            return;
        }
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(payInfo.receipt).setProductType(BillingClient.ProductType.INAPP).build();
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product)).build(), (found, details) -> {
            if (found.getResponseCode() != BillingClient.BillingResponseCode.OK || details.isEmpty()) {
                fail(found);
                return;
            }
            BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details.get(0)).build())).build();
            BillingResult launched = billingClient.launchBillingFlow((Activity) context, params);
            if (launched.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                fail(launched);
            }
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
        listener.onError("Google Play billing disconnected");
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        billingClient.endConnection();
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            listener.onPay(payInfo.orderId, purchases.get(0).getPurchaseToken());
        } else {
            listener.onError(result.getDebugMessage());
        }
    }

    private void fail(BillingResult result) {
        billingClient.endConnection();
        listener.onError(result.getDebugMessage());
    }
}
