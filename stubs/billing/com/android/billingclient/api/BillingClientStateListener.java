// Stand-in for Google Play Billing's BillingClientStateListener (not served here): how the connection's setup ends.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
