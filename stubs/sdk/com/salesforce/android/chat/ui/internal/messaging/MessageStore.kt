// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): keeps the chat's messages in
// order (the agent's as they arrive, the visitor's through VisitorStore) and tells its listener.
package com.salesforce.android.chat.ui.internal.messaging

import com.salesforce.android.chat.core.CoreSession
import com.salesforce.android.chat.core.EventListener
import com.salesforce.android.chat.core.model.ChatEvent
import com.salesforce.android.chat.core.model.ChatMessage
import java.util.concurrent.CopyOnWriteArrayList

open class MessageStore : EventListener {
    fun interface Listener { fun onMessageAdded(message: ChatMessage) }

    private val messages = CopyOnWriteArrayList<ChatMessage>()
    private var listener: Listener? = null
    private var session: CoreSession? = null

    fun setListener(listener: Listener?) { this.listener = listener }

    fun bind(session: CoreSession) {
        this.session?.removeEventListener(this)
        this.session = session
        session.addEventListener(this)
    }

    fun getMessages(): List<ChatMessage> = messages.toList()

    fun add(message: ChatMessage) {
        messages.add(message)
        listener?.onMessageAdded(message)
    }

    fun clear() {
        session?.removeEventListener(this)
        session = null
        messages.clear()
    }

    override fun onEvent(event: ChatEvent) {
        if (event.type == "ChatMessage") event.message?.let { add(it) }
    }
}
