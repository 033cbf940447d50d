// Stand-in for the Qualtrics in-app survey SDK (not served): its TargetingResult, under the shrunk
// name the app's code uses (w0_2). a() is passed(): whether the intercept's targeting passed and a
// survey may be shown.
package com.qualtrics.digital

class w0_2 internal constructor(private val passed: Boolean, private val interceptId: String?) {
    fun a(): Boolean = passed
}
