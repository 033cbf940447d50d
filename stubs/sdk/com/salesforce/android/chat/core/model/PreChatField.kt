// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): a pre-chat field (a
// label, the value the visitor gives, whether it is required), sent to the agent when the chat starts.
package com.salesforce.android.chat.core.model

data class PreChatField @JvmOverloads constructor(
    val label: String,
    var value: String?,
    val required: Boolean = false,
    /** Shown to the agent as the visitor's name when true. */
    val isVisitorName: Boolean = false
) {
    val isSatisfied: Boolean get() = !required || !value.isNullOrBlank()
}
