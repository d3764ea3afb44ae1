// Stand-in for Google Play Billing's ProductDetails (not served here): the stand-in client never finds one.
package com.android.billingclient.api;

public class ProductDetails {

    private ProductDetails() {
    }
}
