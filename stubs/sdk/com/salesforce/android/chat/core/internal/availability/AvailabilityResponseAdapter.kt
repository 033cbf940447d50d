// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): reads the chat server's
// Visitor/Availability answer ({"messages":[{"type":"Availability","message":{"results":[{"id",
// "isAvailable","estimatedWaitTime"}]}}, {"type":"SwitchServer","message":{"newUrl"}}]}) into an
// AvailabilityResponse; the pod is the one it was made for unless the server names another.
package com.salesforce.android.chat.core.internal.availability

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.salesforce.android.chat.core.model.AvailabilityResult
import java.lang.reflect.Type

class AvailabilityResponseAdapter(private val rendaVanPod: String) : JsonDeserializer<AvailabilityResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AvailabilityResponse {
        var status = AvailabilityResult.Status.Unknown
        var pod = rendaVanPod
        var wait: Int? = null
        json.asJsonObject.getAsJsonArray("messages")?.forEach { element ->
            val item = element.asJsonObject
            val message = item.getAsJsonObject("message") ?: return@forEach
            when (item.get("type")?.asString) {
                "Availability" -> {
                    val results = message.getAsJsonArray("results") ?: return@forEach
                    val available = results.filter { it.asJsonObject.get("isAvailable")?.asBoolean == true }
                    status = if (available.isEmpty()) AvailabilityResult.Status.NoAgentsAvailable else AvailabilityResult.Status.AgentsAvailable
                    wait = available.mapNotNull { it.asJsonObject.get("estimatedWaitTime")?.asInt }.minOrNull()
                }
                "SwitchServer" -> message.get("newUrl")?.asString?.let { url ->
                    pod = url.substringAfter("://").substringBefore('/')
                }
            }
        }
        return AvailabilityResponse(status, pod, wait)
    }
}
