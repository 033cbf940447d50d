// Stand-in for the Salesforce Marketing Cloud push SDK (not served): the in-app message manager.
// No message comes from a server; the listener is kept in memory and showMessage(id) asks it about
// the message with that id and reports it shown when the listener allows it (nothing is drawn).
package com.salesforce.marketingcloud.messages.iam

class InAppMessageManager {

    interface EventListener {
        fun shouldShowMessage(inAppMessage: InAppMessage): Boolean
        fun didShowMessage(inAppMessage: InAppMessage)
        fun didCloseMessage(inAppMessage: InAppMessage)
    }

    @Volatile
    private var listener: EventListener? = null

    fun setInAppMessageListener(listener: EventListener?) {
        this.listener = listener
    }

    fun showMessage(messageId: String) {
        val message = InAppMessage(messageId)
        val current = listener
        // didCloseMessage is never called here, unlike the SDK, which calls it when a shown
        // message is closed.
        if (current == null || current.shouldShowMessage(message)) {
            current?.didShowMessage(message)
        }
    }
}
