// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): an event of the chat
// session (agent joined, message, typing, queue update, ended), as the chat server sent it.
package com.salesforce.android.chat.core.model

data class ChatEvent(val type: String, val message: ChatMessage? = null, val values: Map<String, Any?> = emptyMap())
