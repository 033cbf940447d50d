// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the texts the UI shows for
// the session's events (agent joined, agent typing, chat ended), as an app reads them.
package com.salesforce.android.chat.ui

interface EventSource {
    /** The text shown for an event of [type], or null when none is configured. */
    fun label(type: String): String?
}
