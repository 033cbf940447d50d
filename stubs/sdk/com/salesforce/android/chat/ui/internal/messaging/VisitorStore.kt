// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): keeps the messages the
// visitor sent (once the server took them) and adds them to the message store, so it holds the whole
// conversation in order.
package com.salesforce.android.chat.ui.internal.messaging

import com.salesforce.android.chat.core.CoreSession
import com.salesforce.android.chat.core.EventListener
import com.salesforce.android.chat.core.model.ChatEvent
import com.salesforce.android.chat.core.model.ChatMessage
import java.util.concurrent.CopyOnWriteArrayList

class VisitorStore private constructor(private val messageStore: MessageStore) : EventListener {
    private val sent = CopyOnWriteArrayList<ChatMessage>()
    private var listener: MessageStore.Listener? = null
    private var session: CoreSession? = null

    fun setListener(listener: MessageStore.Listener?) { this.listener = listener }

    fun bind(session: CoreSession) {
        this.session?.removeEventListener(this)
        this.session = session
        session.addEventListener(this)
    }

    fun getSentMessages(): List<ChatMessage> = sent.toList()

    fun clear() {
        session?.removeEventListener(this)
        session = null
        sent.clear()
    }

    override fun onEvent(event: ChatEvent) {
        if (event.type != "VisitorMessage") return
        val message = event.message ?: return
        sent.add(message)
        messageStore.add(message)
        listener?.onMessageAdded(message)
    }

    class Builder {
        private var messageStore: MessageStore? = null
        fun messageStore(store: MessageStore) = apply { messageStore = store }
        fun build() = VisitorStore(messageStore ?: MessageStore())
    }
}
