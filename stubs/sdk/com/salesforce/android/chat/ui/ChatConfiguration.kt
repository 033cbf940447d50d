// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the chat UI configuration
// (the SDK's ChatUIConfiguration): the core configuration plus what the UI shows and how it behaves.
package com.salesforce.android.chat.ui

import com.salesforce.android.chat.core.CoreConfiguration
import com.salesforce.android.chat.core.model.PreChatField
import ui.form.WaitState

class ChatConfiguration private constructor(builder: Builder) {
    val coreConfiguration: CoreConfiguration = builder.coreConfiguration
    val windowSettings: WindowSettings = builder.windowSettings
    val isPreChatSkipped: Boolean = builder.preChatSkipped
    val isPreChatEnabled: Boolean get() = !isPreChatSkipped && preChatFieldSettings.isNotEmpty()
    val brandingColor: Int = builder.brandingColor
    val color: Int get() = brandingColor
    val style: Int = builder.style
    /** Minutes a session is kept when the app leaves the chat. */
    val sessionTimeout: Int = builder.sessionTimeout
    /** How the queue is shown while waiting for an agent. */
    val preChatConfig: WaitState = builder.queueStyle
    val isOffline: Boolean = builder.offline
    /** Whether the chat keeps a transcript. */
    val transcriptSettings: Boolean = builder.transcript
    val isSessionPersistenceEnabled: Boolean = builder.sessionPersistence
    val chatStateSettings: Map<String, String> = builder.labels.toMap()
    val eventSourceSettings: Map<String, String> = builder.labels.toMap()
    /** Post-chat feedback: "message" is shown when the chat ends, if present. */
    val feedbackSettings: Map<String, String> = builder.feedback.toMap()

    val organizationId: String get() = coreConfiguration.organizationId
    val preChatFieldSettings: List<PreChatField> get() = coreConfiguration.preChatFields

    /** Reads what the UI needs before the pre-chat fields are looked at (nothing to load here). */
    fun prepare() {}

    /** Title and texts of the chat window. */
    data class WindowSettings @JvmOverloads constructor(
        val title: String = "Chat",
        val connectingText: String = "Conectando…",
        val inputHint: String = "Escribe un mensaje",
        val sendText: String = "Enviar",
        val endText: String = "Finalizar chat"
    )

    class Builder(internal val coreConfiguration: CoreConfiguration) {
        internal var windowSettings = WindowSettings()
        internal var preChatSkipped = false
        internal var brandingColor = 0xFF1E3A5F.toInt()
        internal var style = 0
        internal var sessionTimeout = 10
        internal var queueStyle = WaitState.Position
        internal var offline = false
        internal var transcript = true
        internal var sessionPersistence = false
        internal val labels = mutableMapOf<String, String>()
        internal val feedback = mutableMapOf<String, String>()

        fun windowSettings(settings: WindowSettings) = apply { windowSettings = settings }
        fun preChatSkipped(skipped: Boolean) = apply { preChatSkipped = skipped }
        fun brandingColor(color: Int) = apply { brandingColor = color }
        fun queueStyle(style: WaitState) = apply { queueStyle = style }
        fun sessionPersistence(enabled: Boolean) = apply { sessionPersistence = enabled }
        fun label(key: String, value: String) = apply { labels[key] = value }
        fun feedback(key: String, value: String) = apply { feedback[key] = value }
        fun build() = ChatConfiguration(this)
    }
}
