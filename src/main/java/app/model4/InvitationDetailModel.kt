/*
 * Gson data model for one invitation screen: titles, button labels, hint text, a photo reference,
 * plain-text activation steps and a list of InvitationStep entries, plus sfId and slug
 * identifiers.
 */
package app.model4

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null. Each
 * SerializedName repeats the property name, which keeps the JSON key fixed even if the property is
 * renamed.
 */
data class InvitationDetailModel(
    @SerializedName("conditionsTitle")
    val conditionsTitle: String?,
    @SerializedName("activationPhoto")
    val activationPhoto: String?,
    @SerializedName("activationSteps")
    val activationSteps: List<String>?,
    @SerializedName("activationStepsTitle")
    val activationStepsTitle: String?,
    @SerializedName("conditions")
    val conditions: String?,
    @SerializedName("generationButton")
    val generationButton: String?,
    @SerializedName("hint")
    val hint: String?,
    @SerializedName("hintTitle")
    val hintTitle: String?,
    @SerializedName("invitationButton")
    val invitationButton: String?,
    @SerializedName("invitationSteps")
    val invitationSteps: List<InvitationStep>?,
    @SerializedName("invitationStepsTitle")
    val invitationStepsTitle: String?,
    @SerializedName("sfId")
    val sfId: String?,
    @SerializedName("slug")
    val slug: String?
)
