// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the pre-chat fields of a
// chat, as an app reads them from its UI client.
package com.salesforce.android.chat.ui

import com.salesforce.android.chat.core.model.PreChatField

interface PreChatFields {
    val fields: List<PreChatField>
}
