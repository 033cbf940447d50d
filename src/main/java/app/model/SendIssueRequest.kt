/*
 * Flattens a help request into the JSON form sent to the server. from takes the contact details
 * and the issue data of a SendIssue and copies them into this flat Gson body, where every field is
 * nullable.
 */
package app.model

import app.model4.SendIssue
import com.google.gson.annotations.SerializedName

/**
 * The "form" part of a help request sent with its attachment: who writes, about what and from
 * which local.
 */
data class SendIssueRequest(
    @SerializedName("name")
    val name: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("reasonDetail")
    val reasonDetail: Int?,
    @SerializedName("section")
    val section: String?,
    @SerializedName("reference")
    val reference: String?,
    @SerializedName("format")
    val format: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("batch")
    val batch: String?,
    @SerializedName("fcp")
    val fcp: String?,
    @SerializedName("orderNumber")
    val orderNumber: String?,
    @SerializedName("quantity")
    val quantity: Float?,
    @SerializedName("premiseId")
    val premiseId: String?,
    @SerializedName("message")
    val message: String?
) {
    /**
     * Factory that keeps the SendIssue domain types out of the request's own fields.
     */
    companion object {
        /**
         * with makes the issue the receiver, so bare names such as section and batch come from
         * data.issue. Only the contact fields are read through data.
         */
        fun from(data: SendIssue): SendIssueRequest = with(data.issue) {
            // reason and reasonDetail send only the id of the chosen option, and premiseId is the
            // localCode of the selected local. Each of these is null when nothing was chosen.
            SendIssueRequest(
                name = data.contact.name,
                lastName = data.contact.lastName,
                phone = data.contact.phone,
                email = data.contact.email,
                reason = reason?.id,
                reasonDetail = reasonDetail?.id,
                section = section,
                reference = reference,
                format = format,
                brand = brand,
                batch = batch,
                fcp = fcp,
                orderNumber = orderNumber,
                quantity = quantity,
                premiseId = selectedLocal?.localCode,
                message = issueMessage
            )
        }
    }
}
