// Stand-in for the Qualtrics in-app survey SDK (not served): its Qualtrics singleton, under the
// shrunk names the app's code uses. f() is instance(); a is the survey properties (a.h is
// setString); d(brand, project, intercept, context) is initialize; c(callback) is
// evaluateTargetingLogic; a(context) is display. There is no survey service: an evaluation always
// answers, on the main thread, that targeting did not pass, so no survey is ever shown.
package com.qualtrics.digital

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

class k0_2 private constructor() {

    /** The survey properties (the SDK's Properties, shrunk); h is setString. */
    class Properties internal constructor() {
        private val strings = HashMap<String, String>()

        fun h(key: String, value: String) {
            synchronized(strings) { strings[key] = value }
        }
    }

    @JvmField
    val a = Properties()

    @Volatile
    private var interceptId: String? = null

    /** initialize(brandId, projectId, interceptId, context): records the intercept to evaluate. */
    fun d(brandId: String, projectId: String, interceptId: String, context: Context) {
        this.interceptId = interceptId
    }

    /** evaluateTargetingLogic: answers the callback on the main thread. */
    fun c(callback: q_2) {
        // Targeting never passes in this stub and nothing is fetched, whereas the Qualtrics SDK
        // evaluates the intercept's targeting logic, which can pass and let display show a survey.
        val result = w0_2(false, interceptId)
        Handler(Looper.getMainLooper()).post { callback.b2(result) }
    }

    /** display(context): shows the survey whose targeting passed; none can pass here. */
    fun a(context: Context): Boolean {
        Log.d(TAG, "no survey to display")
        return false
    }

    companion object {
        private const val TAG = "Qualtrics"
        private val instance = k0_2()

        @JvmStatic
        fun f(): k0_2 = instance
    }
}
