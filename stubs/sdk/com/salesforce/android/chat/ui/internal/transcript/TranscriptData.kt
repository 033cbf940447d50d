// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): a snapshot of a chat's
// transcript.
package com.salesforce.android.chat.ui.internal.transcript

data class TranscriptData(val records: List<Transcript.Record>)
