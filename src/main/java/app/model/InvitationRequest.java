package app.model;

/**
 * Invitation reply body; accepted is a Boolean object, so it may be null as well as true or false.
 */
public final class InvitationRequest {
    @tf.c_2(value = "premiseCif")
    private String premiseCif;
    @tf.c_2(value = "invitedUserId")
    private String invitedUserId;
    @tf.c_2(value = "invitationId")
    private String invitationId;
    @tf.c_2(value = "accepted")
    private Boolean accepted;

    public InvitationRequest(String premiseCif, String invitedUserId, String invitationId, Boolean accepted) {
        this.premiseCif = premiseCif;
        this.invitedUserId = invitedUserId;
        this.invitationId = invitationId;
        this.accepted = accepted;
    }

}
