// Stand-in for Google Mobile Ads (play-services-ads, not served): the ad view's event callbacks.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
