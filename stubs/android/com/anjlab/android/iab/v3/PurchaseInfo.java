// Stand-in for anjlab's PurchaseInfo (com.anjlab.android.iab.v3): the purchase's JSON receipt,
// which the code reads from TransactionDetails. None is ever made here.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {

    public String responseData;
}
