// Stand-in for anjlab's BillingProcessor (com.anjlab.android.iab.v3), over Google Play billing,
// which is not available here. The service is available and initialised at once; every product
// asked for is listed at one price; nothing is owned; purchase and subscribe end unpaid through
// onBillingError. No licence key is checked or made. Callbacks come on the main looper.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {

    /** The code anjlab reports when the user leaves the purchase flow without paying. */
    private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    private static final String PRICE_TEXT = "$4.99";

    private static final Set<String> OWNED = Collections.synchronizedSet(new HashSet<String>());

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IBillingHandler handler;

    /** The licence key and merchant id are ignored. Reports initialised on the main looper. */
    public BillingProcessor(Context context, String licenseKey, String merchantId,
            IBillingHandler handler) {
        this.handler = handler;
        main.post(handler::onBillingInitialized);
    }

    /**
     * Test-only: marks a product or subscription as owned, for the rest of the process. The app
     * never calls this; it is the only way anything becomes owned.
     */
    public static void markOwnedForTest(String productId) {
        OWNED.add(productId);
    }

    public static boolean isIabServiceAvailable(Context context) {
        // Always true here. The library's version asks the device whether the Play billing service
        // is there.
        return true;
    }

    public SkuDetails getPurchaseListingDetails(String productId) {
        return new SkuDetails(productId, PRICE_TEXT);
    }

    public SkuDetails getSubscriptionListingDetails(String productId) {
        return new SkuDetails(productId, PRICE_TEXT);
    }

    public boolean isPurchased(String productId) {
        return OWNED.contains(productId);
    }

    public boolean isSubscribed(String productId) {
        return OWNED.contains(productId);
    }

    public void purchase(Activity activity, String productId) {
        endUnpaid();
    }

    public void subscribe(Activity activity, String productId) {
        endUnpaid();
    }

    private void endUnpaid() {
        main.post(() -> handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null));
    }

    /** No purchase flow runs, so no activity result is ever billing's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Does nothing here. The library's version unbinds the billing service.
     */
    public void release() {
    }
}
