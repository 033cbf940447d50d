// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): listener of the chat
// session's state (what the app's ChatStateDispatcher implements and fans out).
package com.salesforce.android.chat.core

import com.salesforce.android.chat.core.model.ChatState
import com.salesforce.android.chat.core.model.StateChange

interface StateListener {
    fun onStateChanged(state: ChatState)
    fun onStateEvent(stateChange: StateChange)
}
