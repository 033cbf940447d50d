// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the chat window's activity
// (the SDK's internal ChatFeedActivity): the feed of the current ChatWindow (notices, agent and visitor
// messages, agent typing), a field and a send button, and a button that ends the chat. Built in code,
// as the SDK's own layouts are not here. Hb gives its feed presenter (c_2), as the app's ChatSession calls it.
package com.salesforce.android.chat.ui.internal.chatfeed

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.salesforce.android.chat.core.model.ChatState
import com.salesforce.android.chat.ui.internal.feed.EventFeed
import com.salesforce.android.chat.ui.internal.window.ChatWindow

class ChatFeedActivity : Activity(), EventFeed.Listener {
    private lateinit var presenter: c_2
    private lateinit var title: TextView
    private lateinit var lines: LinearLayout
    private lateinit var scroll: ScrollView
    private lateinit var typing: TextView
    private lateinit var input: EditText
    private lateinit var send: Button

    fun Hb(): c_2 = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = ChatWindow.current
        presenter = c_2(this, window)
        window?.attach(this)
        val settings = window?.windowSettings ?: com.salesforce.android.chat.ui.ChatConfiguration.WindowSettings()
        val color = window?.configuration?.brandingColor ?: Color.DKGRAY
        val pad = (12 * resources.displayMetrics.density).toInt()

        title = TextView(this).apply {
            text = settings.title
            textSize = 18f
            setTextColor(Color.WHITE)
            setBackgroundColor(color)
            setPadding(pad, pad, pad, pad)
        }
        lines = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(pad, pad, pad, pad) }
        scroll = ScrollView(this).apply { addView(lines, MATCH_PARENT, WRAP_CONTENT) }
        typing = TextView(this).apply { setPadding(pad, 0, pad, 0) }
        input = EditText(this).apply {
            hint = settings.inputHint
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { presenter.typing(s ?: "") }
            })
        }
        send = Button(this).apply {
            text = settings.sendText
            setOnClickListener { sendTyped() }
        }
        val end = Button(this).apply {
            text = settings.endText
            setOnClickListener {
                val client = ChatWindow.current?.client
                if (client != null) client.end() else finish()
            }
        }
        val row = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(input, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
            addView(send, WRAP_CONTENT, WRAP_CONTENT)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title, MATCH_PARENT, WRAP_CONTENT)
            addView(scroll, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(typing, MATCH_PARENT, WRAP_CONTENT)
            addView(row, MATCH_PARENT, WRAP_CONTENT)
            addView(end, MATCH_PARENT, WRAP_CONTENT)
        })
        window?.eventFeed?.addListener(this)
        render()
    }

    override fun onDestroy() {
        ChatWindow.current?.eventFeed?.removeListener(this)
        super.onDestroy()
    }

    override fun onFeedChanged(feed: EventFeed) = render()

    private fun sendTyped() {
        val text = input.text.toString()
        if (text.isBlank()) return
        presenter.a(text)
            .onSuccess { _, _ -> input.setText("") }
            .onError { _, error -> Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show() }
    }

    private fun render() {
        val window = ChatWindow.current ?: return
        val feed = window.eventFeed
        val settings = window.windowSettings
        title.text = when (feed.state) {
            ChatState.Connected -> feed.agentName ?: settings.title
            ChatState.Ready, ChatState.Initializing, ChatState.Connecting, ChatState.InQueue -> settings.connectingText
            else -> settings.title
        }
        lines.removeAllViews()
        for (entry in feed.getEntries()) {
            lines.addView(TextView(this).apply {
                text = when {
                    entry.isNotice -> entry.text
                    entry.fromAgent -> "${entry.author ?: "Agente"}: ${entry.text}"
                    else -> "Tú: ${entry.text}"
                }
                gravity = if (entry.fromAgent || entry.isNotice) Gravity.START else Gravity.END
                if (entry.isNotice) setTextColor(Color.GRAY)
            }, MATCH_PARENT, WRAP_CONTENT)
        }
        typing.text = if (feed.isAgentTyping) "${feed.agentName ?: "Agente"} está escribiendo…" else ""
        val open = feed.state == ChatState.Connected
        input.isEnabled = open
        send.isEnabled = open
        scroll.post { scroll.fullScroll(ScrollView.FOCUS_DOWN) }
    }
}
