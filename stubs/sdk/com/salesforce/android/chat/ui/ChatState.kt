// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the texts the UI shows for
// the session's states, as an app reads them from its UI client.
package com.salesforce.android.chat.ui

import com.salesforce.android.chat.core.model.ChatState as SessionState

interface ChatState {
    /** The text shown for [state], or null when none is configured. */
    fun label(state: SessionState): String?
}
