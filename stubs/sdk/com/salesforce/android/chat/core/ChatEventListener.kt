// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): listener of the queue and
// lifecycle of a chat (position in the queue, estimated wait, state, end), as the queue presenter uses it.
package com.salesforce.android.chat.core

import com.salesforce.android.chat.core.model.ChatState
import com.salesforce.android.chat.core.model.EndReason

interface ChatEventListener {
    fun onPositionChanged(position: Int)
    fun onStateChanged(state: ChatState)
    fun onChatEnded(endReason: EndReason)
    fun onEstimatedWaitChanged(waitTime: Int, position: Int)
}
