// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the post-chat feedback:
// attached to a session, it shows the configured "message" (a toast) when the chat ends.
package com.salesforce.android.chat.ui.internal.feedback

import android.content.Context
import android.widget.Toast
import com.salesforce.android.chat.core.StateListener
import com.salesforce.android.chat.core.model.ChatState
import com.salesforce.android.chat.core.model.StateChange

class FeedbackHandler private constructor(
    private val context: Context,
    private val settings: Map<String, String>
) : StateListener {
    var shown: Boolean = false
        private set

    override fun onStateChanged(state: ChatState) {
        if (state != ChatState.Disconnected || shown) return
        val message = settings["message"] ?: return
        shown = true
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun onStateEvent(stateChange: StateChange) {}

    class Builder {
        private var context: Context? = null
        private var settings: Map<String, String> = emptyMap()
        fun context(context: Context) = apply { this.context = context }
        fun settings(settings: Map<String, String>) = apply { this.settings = settings }
        fun build() = FeedbackHandler(requireNotNull(context), settings)
    }
}
