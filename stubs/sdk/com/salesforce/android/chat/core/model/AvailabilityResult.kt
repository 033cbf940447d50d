// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): the answer to an agent
// availability check (the SDK's AvailabilityState).
package com.salesforce.android.chat.core.model

interface AvailabilityResult {
    enum class Status { AgentsAvailable, NoAgentsAvailable, Unknown }

    fun getStatus(): Status

    /** Seconds an agent is expected to take, when the server said. */
    fun getEstimatedWaitTime(): Int?
}
