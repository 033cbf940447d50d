// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the contracts of its UI
// presenters, as the app's queue presenter (chat.view.ChatPresenter) implements them: Discount (the
// presenter's activity and closing callbacks), ContentTag (its state and listener), PresenterListener.
package com.salesforce.android.chat.ui.internal.presenter

import android.app.Activity
import com.salesforce.android.chat.core.model.ChatState

interface PresenterListener {
    fun onPresenterChanged(state: ChatState)
}

interface Discount {
    fun refreshActivity()
    fun onActivityResumed(activity: Activity)
    fun onSessionClosed()
    fun onQueueClosed()
}

interface ContentTag {
    fun getState(): ChatState
    fun setListener(l: PresenterListener?)
}
