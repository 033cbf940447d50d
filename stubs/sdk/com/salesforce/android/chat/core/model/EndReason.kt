// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): why a chat session ended
// (the SDK's ChatEndReason), under the name the app's chat code uses.
package com.salesforce.android.chat.core.model

enum class EndReason {
    /** The visitor ended it. */
    EndedByClient,
    /** The agent ended it. */
    EndedByAgent,
    /** No agent took it. */
    NoAgentsAvailable,
    /** The chat server could not be reached or refused the session. */
    NetworkError,
    Unknown
}
