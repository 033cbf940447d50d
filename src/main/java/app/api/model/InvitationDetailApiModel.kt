/*
 * Holds the invitation detail content that Gson reads from JSON: titled conditions, a hint, button
 * texts, a list of activation steps given as plain strings, and a list of invitation steps that
 * each carry their own title and text.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as JsonName

data class InvitationDetailApiModel(
    @JsonName("conditionsTitle") val conditionsTitle: String?,
    @JsonName("activationPhoto") val activationPhoto: String?,
    @JsonName("activationSteps") val activationSteps: List<String>?,
    @JsonName("activationStepsTitle") val activationStepsTitle: String?,
    @JsonName("conditions") val conditions: String?,
    @JsonName("generationButton") val generationButton: String?,
    @JsonName("hint") val hint: String?,
    @JsonName("hintTitle") val hintTitle: String?,
    @JsonName("invitationButton") val invitationButton: String?,
    @JsonName("invitationSteps") val invitationSteps: List<InvitationApiStep>?,
    @JsonName("invitationStepsTitle") val invitationStepsTitle: String?,
    @JsonName("sfId") val sfId: String?,
    @JsonName("slug") val slug: String?,
) {
    /**
     * Keeps title and text as separate fields, whereas an activation step is a single string.
     */
    data class InvitationApiStep(
        @JsonName("text") val text: String?,
        @JsonName("title") val title: String?,
    )
}
