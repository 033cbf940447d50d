/*
 * Immutable record of which agent left a conference and on what date.
 */
package app.conference.event

import java.util.Date

data class AgentHasLeftConferenceMessage(
        val agentName: String,
        val date: Date
)
