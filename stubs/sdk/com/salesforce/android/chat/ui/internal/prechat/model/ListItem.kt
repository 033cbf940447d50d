// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the items of its pre-chat
// list: any item, one that must be checked (ChoiceItem), one that can be locked (Lockable).
package com.salesforce.android.chat.ui.internal.prechat.model

interface ListItem

interface ChoiceItem : ListItem {
    fun isChecked(): Boolean
}

interface Lockable {
    fun isLocked(): Boolean
}
