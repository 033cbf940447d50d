// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): lifecycle callbacks of its
// list presenters: told when one item of the list changed.
package com.salesforce.android.chat.ui.internal.presenter

import com.salesforce.android.chat.ui.internal.prechat.model.ListItem

object Lifecycle {
    interface Callbacks {
        fun onItemChanged(item: ListItem)
    }
}
