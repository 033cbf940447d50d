// Stand-in for the Salesforce live-agent chat SDK (chat-ui, not served): the contract of its UI
// presenters (attached to a view, detached, destroyed) and of their builders, which the UI client
// (the app's app.chat.ChatSession) looks up by key and gives itself as dependency.
package com.salesforce.android.chat.ui.internal.presenter

import app.chat.ChatSession

interface Presenter<V> {
    fun attachView(view: V)
    fun onDetach()
    fun onDestroy()
}

interface ModuleBuilder<P> {
    fun build(): P
    fun getKey(): Int
    fun setDependency(dependency: ChatSession): ModuleBuilder<P>
}
