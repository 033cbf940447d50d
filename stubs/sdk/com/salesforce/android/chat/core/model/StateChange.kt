// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): one transition of the
// session state, sent to state listeners beside the new state itself.
package com.salesforce.android.chat.core.model

data class StateChange(val previous: ChatState, val current: ChatState, val endReason: EndReason? = null)
