// Stand-in for Google Mobile Ads (play-services-ads, not served): the status MobileAds.initialize
// reports. The app only receives it (no adapters here).
package com.google.android.gms.ads.initialization

interface InitializationStatus
