// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): listener of the chat
// session's events (messages, agent joined, typing, queue updates).
package com.salesforce.android.chat.core

import com.salesforce.android.chat.core.model.ChatEvent

interface EventListener {
    fun onEvent(event: ChatEvent)
}
