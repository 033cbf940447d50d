// Stand-in for Google Mobile Ads (play-services-ads, not served): initialize completes at once, on
// the main thread, with no mediation adapters. No network.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    private val status = object : InitializationStatus {
        override fun toString(): String = "InitializationStatus(adapters=none)"
    }

    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        initialized = true
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(status) }
    }
}
