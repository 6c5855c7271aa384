// Stand-in for anjlab's SkuDetails (com.anjlab.android.iab.v3): a product's listing, as read by
// the code (product id and price text).
package com.anjlab.android.iab.v3;

public class SkuDetails {

    public final String productId;
    public final String priceText;

    SkuDetails(String productId, String priceText) {
        this.productId = productId;
        this.priceText = priceText;
    }
}
