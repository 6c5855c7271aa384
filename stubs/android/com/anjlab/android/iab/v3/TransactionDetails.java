// Stand-in for anjlab's TransactionDetails (com.anjlab.android.iab.v3). No purchase completes
// here, so none is ever made; the type exists for IBillingHandler.onProductPurchased.
package com.anjlab.android.iab.v3;

public class TransactionDetails {

    public PurchaseInfo purchaseInfo;
}
