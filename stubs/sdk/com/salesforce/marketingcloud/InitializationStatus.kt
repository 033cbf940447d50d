// Stand-in for the Salesforce Marketing Cloud push SDK (not served): the push module's
// initialization status; the app uses only its Status values.
package com.salesforce.marketingcloud

class InitializationStatus(val status: Status) {

    enum class Status {
        SUCCESS,
        COMPLETED_WITH_DEGRADED_FUNCTIONALITY,
        FAILED
    }

    override fun toString(): String = "InitializationStatus(status=$status)"
}
