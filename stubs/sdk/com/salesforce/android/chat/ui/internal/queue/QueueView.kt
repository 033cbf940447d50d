// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the queue banner shown over
// an activity while the visitor waits for an agent: the position or the estimated wait (by the queue
// style), hidden once an agent is connected or the chat ended.
package com.salesforce.android.chat.ui.internal.queue

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.salesforce.android.chat.core.model.ChatState
import com.salesforce.android.chat.core.model.EndReason
import ui.form.WaitState

class QueueView(
    activity: Activity,
    private val style: WaitState,
    private val positionLimit: Int,
    private val waitLimit: Int
) {
    val view: TextView = TextView(activity).apply {
        setBackgroundColor(Color.argb(230, 30, 30, 30))
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        val pad = (8 * activity.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        visibility = View.GONE
    }

    init {
        activity.findViewById<ViewGroup>(android.R.id.content)?.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
    }

    fun update(state: ChatState, position: Int, estimatedWaitTime: Int) {
        when (state) {
            ChatState.Connected, ChatState.Ending, ChatState.Disconnected -> hide()
            else -> when (style) {
                WaitState.Position -> updatePosition(position)
                WaitState.EstimatedWaitTime -> updateEstimatedWait(estimatedWaitTime, position)
                WaitState.None -> show("Esperando a un agente…")
            }
        }
    }

    fun updatePosition(position: Int) {
        show(if (position in 1..positionLimit) "Posición en la cola: $position" else "Esperando a un agente…")
    }

    /** [waitTime] in seconds. */
    fun updateEstimatedWait(waitTime: Int, position: Int) {
        show(
            if (waitTime in 0..waitLimit) "Tiempo de espera estimado: ${(waitTime + 59) / 60} min"
            else if (position in 1..positionLimit) "Posición en la cola: $position"
            else "Esperando a un agente…"
        )
    }

    fun onChatEnded(endReason: EndReason) {
        if (endReason == EndReason.NoAgentsAvailable) show("No hay agentes disponibles") else hide()
    }

    private fun show(text: String) {
        view.text = text
        view.visibility = View.VISIBLE
    }

    private fun hide() {
        view.visibility = View.GONE
    }
}
