// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): one chat message, from
// the agent or from the visitor.
package com.salesforce.android.chat.core.model

import java.util.Date

data class ChatMessage @JvmOverloads constructor(
    val agentName: String?,
    val text: String,
    val fromAgent: Boolean,
    val timestamp: Date = Date()
)
