// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the base of its presenters'
// views.
package com.salesforce.android.chat.ui.internal.view

interface ContentView
