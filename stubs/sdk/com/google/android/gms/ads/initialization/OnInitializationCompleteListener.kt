// Stand-in for Google Mobile Ads (play-services-ads, not served): the callback of MobileAds.initialize.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
