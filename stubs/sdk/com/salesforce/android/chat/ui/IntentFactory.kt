// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): makes the intents that open
// the chat's activities; from a non-activity context they start a new task.
package com.salesforce.android.chat.ui

import android.app.Activity
import android.content.Context
import android.content.Intent

open class IntentFactory {
    open fun create(context: Context, activity: Class<out Activity>): Intent =
        Intent(context, activity).apply {
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
}
