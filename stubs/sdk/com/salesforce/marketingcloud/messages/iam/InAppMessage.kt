// Stand-in for the Salesforce Marketing Cloud push SDK (not served): an in-app message, known here
// only by its id.
package com.salesforce.marketingcloud.messages.iam

class InAppMessage(private val id: String) {
    fun id(): String = id

    override fun toString(): String = "InAppMessage(id=$id)"
}
