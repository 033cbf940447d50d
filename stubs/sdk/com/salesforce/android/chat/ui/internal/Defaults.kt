// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the default implementations
// of the UI's state texts, event texts and pre-chat fields, built from the UI configuration's settings.
package com.salesforce.android.chat.ui.internal

import com.salesforce.android.chat.core.model.PreChatField
import com.salesforce.android.chat.ui.ChatState
import com.salesforce.android.chat.ui.EventSource
import com.salesforce.android.chat.ui.PreChatFields
import com.salesforce.android.chat.core.model.ChatState as SessionState

class DefaultChatState private constructor(private val labels: Map<String, String>) : ChatState {
    override fun label(state: SessionState): String? = labels[state.name] ?: DEFAULTS[state]

    companion object {
        private val DEFAULTS = mapOf(
            SessionState.Initializing to "Conectando…",
            SessionState.Connecting to "Conectando…",
            SessionState.InQueue to "Esperando a un agente",
            SessionState.Connected to "Conectado",
            SessionState.Disconnected to "El chat ha finalizado"
        )

        @JvmStatic
        fun create(settings: Map<String, String>): DefaultChatState = DefaultChatState(settings)
    }
}

class DefaultEventSource private constructor(private val labels: Map<String, String>) : EventSource {
    override fun label(type: String): String? = labels[type] ?: DEFAULTS[type]

    companion object {
        private val DEFAULTS = mapOf(
            "ChatEstablished" to "%s se ha unido al chat",
            "AgentTyping" to "%s está escribiendo…",
            "ChatEnded" to "El agente ha finalizado el chat",
            "ChatRequestFail" to "No hay agentes disponibles"
        )

        @JvmStatic
        fun create(settings: Map<String, String>): DefaultEventSource = DefaultEventSource(settings)
    }
}

class DefaultPreChatFields private constructor(override val fields: List<PreChatField>) : PreChatFields {
    companion object {
        @JvmStatic
        fun create(fields: List<PreChatField>): DefaultPreChatFields = DefaultPreChatFields(fields)
    }
}
