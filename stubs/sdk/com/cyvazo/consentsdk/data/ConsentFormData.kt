// Stand-in for the session-recording SDK's consent-form add-on (com.cyvazo.consentsdk, not
// served): the texts and consent lines of the consent form.
package com.cyvazo.consentsdk.data

class ConsentFormData(
    val titleText: String,
    val descriptionText: String,
    val confirmButtonText: String,
    val consentFormItems: Array<ConsentFormItem>
)
