// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the chat window's feed: the
// lines it shows (agent and visitor messages, agent joined, typing, queue position, end), built from
// the session's events and states, with listeners told when it changes.
package com.salesforce.android.chat.ui.internal.feed

import app.chat.presentation.DrawableCache
import com.salesforce.android.chat.core.EventListener
import com.salesforce.android.chat.core.StateListener
import com.salesforce.android.chat.core.model.ChatEvent
import com.salesforce.android.chat.core.model.ChatMessage
import com.salesforce.android.chat.core.model.ChatState
import com.salesforce.android.chat.core.model.StateChange
import com.salesforce.android.chat.ui.internal.DefaultChatState
import com.salesforce.android.chat.ui.internal.DefaultEventSource
import java.util.concurrent.CopyOnWriteArrayList

class EventFeed private constructor(val drawableCache: DrawableCache?) : EventListener, StateListener {

    /** One line of the feed: a message (agent or visitor) or a notice. */
    data class Entry(val text: String, val author: String?, val fromAgent: Boolean, val isNotice: Boolean)

    fun interface Listener { fun onFeedChanged(feed: EventFeed) }

    private val entries = CopyOnWriteArrayList<Entry>()
    private val listeners = CopyOnWriteArrayList<Listener>()
    private val states = DefaultChatState.create(emptyMap())
    private val events = DefaultEventSource.create(emptyMap())
    var agentName: String? = null
        private set
    var isAgentTyping: Boolean = false
        private set
    var state: ChatState = ChatState.Ready
        private set

    fun getEntries(): List<Entry> = entries.toList()
    fun addListener(listener: Listener) { listeners.add(listener) }
    fun removeListener(listener: Listener) { listeners.remove(listener) }

    override fun onEvent(event: ChatEvent) {
        when (event.type) {
            "ChatEstablished" -> {
                agentName = event.values["agentName"] as String?
                notice(String.format(events.label(event.type) ?: "%s", agentName ?: "Agente"))
            }
            "ChatMessage", "VisitorMessage" -> {
                isAgentTyping = false
                event.message?.let { add(it) }
            }
            "AgentTyping" -> isAgentTyping = true
            "ChatRequestFail" -> events.label(event.type)?.let { notice(it) }
            "AgentNotTyping" -> isAgentTyping = false
            "ChatRequestSuccess", "QueueUpdate" -> {
                val position = event.values["position"] as Int? ?: 0
                if (position > 0) notice("Posición en la cola: $position")
            }
        }
        changed()
    }

    override fun onStateChanged(state: ChatState) {
        this.state = state
        if (state == ChatState.Disconnected) states.label(state)?.let { notice(it) }
        changed()
    }

    override fun onStateEvent(stateChange: StateChange) {}

    fun add(message: ChatMessage) {
        entries.add(Entry(message.text, message.agentName, message.fromAgent, false))
    }

    private fun notice(text: String) {
        entries.add(Entry(text, null, fromAgent = false, isNotice = true))
    }

    private fun changed() = listeners.forEach { it.onFeedChanged(this) }

    class Builder {
        private var drawableCache: DrawableCache? = null
        fun drawableCache(cache: DrawableCache?) = apply { drawableCache = cache }
        fun build() = EventFeed(drawableCache)
    }
}
