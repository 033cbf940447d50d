// Stand-in for the Qualtrics in-app survey SDK (not served): its IQualtricsCallback, under the
// shrunk name the app's code uses (q_2); b2 is run(TargetingResult), the answer to an evaluation.
package com.qualtrics.digital

interface q_2 {
    fun b2(targetingResult: w0_2)
}
