// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads). The stand-ins never
// fail to load, so none is ever made; the type exists for the callbacks the code overrides.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
