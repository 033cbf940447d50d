// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the pre-chat step (a
// minified class of the SDK, c_2 in its prechat package, with its builder b_2, as the app's
// ChatSession names them). g resolves true at once when every required field has a value; otherwise
// it asks for the missing ones in a dialog on the chat window (ChatFeedActivity): true when the
// visitor fills them and accepts, false when they cancel.
package com.salesforce.android.chat.ui.internal.prechat

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import com.salesforce.android.chat.core.model.PreChatField
import com.salesforce.android.chat.ui.IntentFactory
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity
import com.salesforce.android.chat.ui.internal.transcript.Transcript
import com.salesforce.android.service.common.utilities.activity.ActivityTracker
import promise.DefaultPromise
import promise.Promise

class c_2 private constructor(
    val fields: List<PreChatField>,
    private val context: Context?,
    private val tracker: ActivityTracker?,
    private val transcript: Transcript?
) {
    fun g(): Promise<Boolean> {
        val missing = fields.filterNot { it.isSatisfied }
        if (missing.isEmpty()) {
            transcript?.record(PRECHAT_ACCEPTED)
            return DefaultPromise.succeeded(true)
        }
        val tracker = tracker ?: return DefaultPromise.succeeded(false)
        val result = DefaultPromise<Boolean>()
        // The form shows on the chat window; if it is not up yet, as soon as it resumes.
        val current = tracker.currentActivity()
        if (current is ChatFeedActivity) {
            ask(current, missing, result)
        } else {
            tracker.addResumeListener(object : ActivityTracker.ResumeListener {
                override fun onResume(activity: Activity) {
                    if (activity !is ChatFeedActivity) return
                    tracker.removeResumeListener(this)
                    ask(activity, missing, result)
                }
            })
        }
        return result
    }

    private fun ask(activity: Activity, missing: List<PreChatField>, result: DefaultPromise<Boolean>) {
        val inputs = missing.map { field -> field to EditText(activity).apply { hint = field.label } }
        val form = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            inputs.forEach { addView(it.second) }
        }
        AlertDialog.Builder(activity)
            .setTitle("Antes de empezar")
            .setView(form)
            .setPositiveButton("Iniciar chat") { _, _ ->
                inputs.forEach { (field, input) -> field.value = input.text.toString() }
                val ok = fields.all { it.isSatisfied }
                transcript?.record(if (ok) PRECHAT_ACCEPTED else PRECHAT_CANCELLED)
                result.succeed(ok).complete()
            }
            .setNegativeButton("Cancelar") { _, _ ->
                transcript?.record(PRECHAT_CANCELLED)
                result.succeed(false).complete()
            }
            .setOnCancelListener {
                transcript?.record(PRECHAT_CANCELLED)
                result.succeed(false).complete()
            }
            .show()
    }

    class b_2 {
        private var fields: List<PreChatField> = emptyList()
        private var context: Context? = null
        private var intentFactory: IntentFactory? = null
        private var tracker: ActivityTracker? = null
        private var transcript: Transcript? = null

        fun i(fields: List<PreChatField>) = apply { this.fields = fields }
        fun g(context: Context) = apply { this.context = context }
        fun j(intentFactory: IntentFactory) = apply { this.intentFactory = intentFactory }
        fun f(tracker: ActivityTracker) = apply { this.tracker = tracker }
        fun k(transcript: Transcript) = apply { this.transcript = transcript }
        fun h() = c_2(fields, context, tracker, transcript)
    }

    companion object {
        const val PRECHAT_ACCEPTED = 10
        const val PRECHAT_CANCELLED = 11
    }
}
