// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): the core configuration of
// a chat (the SDK's ChatConfiguration): organization, deployment and button ids, the live-agent pod
// (the chat server's host) and the pre-chat fields sent to the agent.
package com.salesforce.android.chat.core

import com.salesforce.android.chat.core.model.PreChatField

class CoreConfiguration private constructor(builder: Builder) {
    val organizationId: String = builder.organizationId
    val deploymentId: String = builder.deploymentId
    val buttonId: String = builder.buttonId
    /** Host of the chat server; requests go to https://POD/chat/rest/... */
    val rendaVanPod: String = builder.rendaVanPod
    val preChatFields: List<PreChatField> = builder.preChatFields.toList()
    val visitorName: String? = builder.visitorName

    class Builder(
        internal val organizationId: String,
        internal val buttonId: String,
        internal val deploymentId: String,
        internal val rendaVanPod: String
    ) {
        internal val preChatFields = mutableListOf<PreChatField>()
        internal var visitorName: String? = null

        fun preChatFields(fields: List<PreChatField>) = apply { preChatFields.clear(); preChatFields.addAll(fields) }
        fun visitorName(name: String?) = apply { visitorName = name }
        fun build() = CoreConfiguration(this)
    }
}
