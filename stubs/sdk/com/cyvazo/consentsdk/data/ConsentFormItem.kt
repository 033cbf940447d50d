// Stand-in for the session-recording SDK's consent-form add-on (com.cyvazo.consentsdk, not
// served): one consent line of the form (its key, whether it must be accepted, its text and an
// optional link).
package com.cyvazo.consentsdk.data

data class ConsentFormItem(
    val consentKey: String,
    val required: Boolean,
    val descriptionText: String,
    val link: String?
)
