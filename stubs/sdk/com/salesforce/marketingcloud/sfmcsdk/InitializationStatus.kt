// Stand-in for the Salesforce Marketing Cloud core SDK "sfmcsdk" (not served): the status that
// SFMCSdk.configure reports; its status is the push module's status.
package com.salesforce.marketingcloud.sfmcsdk

class InitializationStatus internal constructor(
    val status: com.salesforce.marketingcloud.InitializationStatus.Status
) {
    override fun toString(): String = "InitializationStatus(status=$status)"
}
