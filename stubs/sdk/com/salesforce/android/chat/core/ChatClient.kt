// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): the core chat client as
// the queue presenter sees it (start, queue/lifecycle listeners, and its dispatcher).
package com.salesforce.android.chat.core

interface ChatClient {
    /** Starts the session if it has not started yet. */
    fun initialize()
    fun addListener(listener: ChatEventListener)
    fun removeListener(listener: ChatEventListener)
    fun dispatcher(): ChatEventDispatcher
}

/** Fans queue and lifecycle events out to its listeners. */
open class ChatEventDispatcher {
    private val listeners = java.util.concurrent.CopyOnWriteArraySet<ChatEventListener>()
    fun addListener(listener: ChatEventListener) { listeners.add(listener) }
    fun removeListener(listener: ChatEventListener) { listeners.remove(listener) }
    fun forEach(action: (ChatEventListener) -> Unit) { listeners.forEach(action) }
}
