/*
 * Gson request body answering an invitation with a premise CIF, invited user id, invitation id and
 * an accepted flag.
 */
package app.model;

public final class InvitationRequest {
    @com.google.gson.annotations.SerializedName(value = "premiseCif")
    private String premiseCif;
    @com.google.gson.annotations.SerializedName(value = "invitedUserId")
    private String invitedUserId;
    @com.google.gson.annotations.SerializedName(value = "invitationId")
    private String invitationId;
    /**
     * Boxed Boolean, so callers may pass null instead of being forced to choose true or false.
     */
    @com.google.gson.annotations.SerializedName(value = "accepted")
    private Boolean accepted;

    public InvitationRequest(String premiseCif, String invitedUserId, String invitationId, Boolean accepted) {
        this.premiseCif = premiseCif;
        this.invitedUserId = invitedUserId;
        this.invitationId = invitationId;
        this.accepted = accepted;
    }

}
