// Stand-in for the Salesforce Marketing Cloud push SDK (not served): the registration manager.
// Keeps the contact key and the registration listeners in memory; committing an edit that sets a
// contact key "registers" the device (no network) and tells every listener.
package com.salesforce.marketingcloud.registration

import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

class RegistrationManager {

    /** Told of each registration the SDK completes. */
    interface RegistrationEventListener {
        fun onRegistrationReceived(registration: Registration)
    }

    private val listeners = CopyOnWriteArraySet<RegistrationEventListener>()
    private val deviceId = UUID.randomUUID().toString()

    @Volatile
    private var contactKey: String? = null

    fun registerForRegistrationEvents(listener: RegistrationEventListener) {
        listeners.add(listener)
    }

    fun getContactKey(): String? = contactKey

    fun edit(): Editor = Editor()

    /** Changes take effect on commit. */
    inner class Editor internal constructor() {
        private var newContactKey: String? = null

        fun setContactKey(contactKey: String): Editor = apply {
            // The SDK refuses a blank contact key.
            require(contactKey.isNotBlank()) { "contactKey must not be blank" }
            newContactKey = contactKey
        }

        fun commit(): Boolean {
            val key = newContactKey ?: return true
            contactKey = key
            // A new contact key is registered at once (also when registration waited for one).
            val registration = Registration(deviceId, key, System.currentTimeMillis())
            // Listeners run on the committing thread before commit returns, unlike the SDK, which
            // tells them only after its registration request to the server completes.
            listeners.forEach { it.onRegistrationReceived(registration) }
            return true
        }
    }
}
