// Stand-in for the AppsFlyer install-attribution SDK (not served): init records the dev key and
// listener, start marks tracking as started. No network, so no conversion data ever arrives.
package com.appsflyer

import android.content.Context
import android.util.Log

class AppsFlyerLib private constructor() {

    @Volatile
    private var devKey: String? = null
    @Volatile
    private var conversionListener: AppsFlyerConversionListener? = null
    @Volatile
    private var started = false

    fun init(devKey: String, conversionListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.devKey = devKey
        this.conversionListener = conversionListener
        return this
    }

    /** Like the SDK, start without a dev key set by init does nothing but log. */
    fun start(context: Context) {
        if (devKey.isNullOrEmpty()) {
            Log.w(TAG, "start called before init: no dev key")
            return
        }
        // Only sets a flag, and the stored listener is never called, whereas the SDK reports the
        // launch and calls the listener.
        started = true
    }

    companion object {
        private const val TAG = "AppsFlyer"
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
