// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): the state of a chat session
// (the SDK's ChatSessionState), under the name the app's chat code uses.
package com.salesforce.android.chat.core.model

enum class ChatState {
    Ready, Initializing, Connecting, InQueue, Connected, Ending, Disconnected;

    /** True once the session has ended (or never can start again). */
    val isEnded: Boolean get() = this == Ending || this == Disconnected
}
