// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): the chat server's answer to
// Visitor/Availability, with the pod (host) that answered or that the client should switch to.
package com.salesforce.android.chat.core.internal.availability

import com.salesforce.android.chat.core.model.AvailabilityResult

class AvailabilityResponse(
    private val status: AvailabilityResult.Status,
    val rendaVanPod: String,
    private val estimatedWaitTime: Int?
) : AvailabilityResult {
    override fun getStatus(): AvailabilityResult.Status = status
    override fun getEstimatedWaitTime(): Int? = estimatedWaitTime
    override fun toString() = "AvailabilityResponse($status, $rendaVanPod, $estimatedWaitTime)"
}
