// Stand-in for the Salesforce live-agent chat SDK (chat-core, not served): the public listener of a
// chat session's state that an app adds to its chat client.
package com.salesforce.android.chat.core

interface SessionStateListener : StateListener
