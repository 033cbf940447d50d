/*
 * Immutable record of which agent joined a conference and on what date.
 */
package app.conference.event

import java.util.Date

data class AgentHasJoinedConferenceMessage(
    val agentName: String,
    val date: Date
)
