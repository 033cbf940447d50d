/*
 * Opens a chat screen for a user: it builds a request from the activity and user, fetches a chat
 * client bound to that activity, and starts that client once the fetch succeeds.
 */
package app.ui2

import android.app.Activity
import chatsetup.ChatRequests
import app.model4.UserModel
import promise.Promise
import com.salesforce.android.chat.ui.ChatClients
import com.salesforce.android.chat.ui.ChatUIClient

object ChatLauncher {

    fun showChat(activity: Activity, userModel: UserModel) {
        // No failure handler is attached here, so the chat opens only from the success callback.
        ChatClients.fetch(ChatRequests.create(activity, userModel))
            .forActivity(activity)
            .onSuccess { promise: Promise<*>?, chatUIClient: ChatUIClient ->
                openChatFromCallback(activity, promise, chatUIClient)
            }
    }

    private fun openChatFromCallback(activity: Activity, promise: Promise<*>?, chatUIClient: ChatUIClient) {
        chatUIClient.start(activity)
    }
}
