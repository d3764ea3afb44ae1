// Stand-in for Google Play Billing's Purchase (not served here): the stand-in client never makes one.
package com.android.billingclient.api;

public class Purchase {

    private Purchase() {
    }

    public String getPurchaseToken() {
        return "";
    }
}
