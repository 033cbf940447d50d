// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the chat's transcript of UI
// events (recorded by code, with the time), kept for the client that built it.
package com.salesforce.android.chat.ui.internal.transcript

import com.salesforce.android.chat.ui.ChatUIClient
import java.util.concurrent.CopyOnWriteArrayList

class Transcript private constructor(val client: ChatUIClient?) {
    data class Record(val event: Int, val time: Long)

    private val records = CopyOnWriteArrayList<Record>()

    fun record(event: Int) {
        records.add(Record(event, System.currentTimeMillis()))
    }

    fun getRecords(): List<Record> = records.toList()

    fun data(): TranscriptData = TranscriptData(getRecords())

    class Builder {
        private var client: ChatUIClient? = null
        fun client(client: ChatUIClient) = apply { this.client = client }
        fun build() = Transcript(client)
    }
}
