// Stand-in for Google Mobile Ads' InitializationStatus (com.google.android.gms.ads.initialization);
// the code reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
