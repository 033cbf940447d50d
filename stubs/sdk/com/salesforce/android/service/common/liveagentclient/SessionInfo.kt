// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): the live-agent session a chat server handed out (id, key, affinity token), which every
// later request of the session carries.
package com.salesforce.android.service.common.liveagentclient

data class SessionInfo(
    val sessionId: String,
    val sessionKey: String,
    val affinityToken: String,
    /** Seconds the server may hold a Messages poll open. */
    val clientPollTimeout: Int = 40
) {
    /** The affinity token, under the name the session requests read it by. */
    val affinity: String get() = affinityToken
}
