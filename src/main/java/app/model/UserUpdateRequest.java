/*
 * Gson request body for updating a user, holding name, last name, phone, current and new password,
 * a reason, a hasInvitations flag and six consent flags for profiling and for mail, phone, postal,
 * push and WhatsApp contact. Every value is set once through the thirteen-argument constructor.
 * Getters expose the names, phone and consent flags, but not the passwords, reason or
 * hasInvitations.
 */
package app.model;

public final class UserUpdateRequest {
    @com.google.gson.annotations.SerializedName(value = "name")
    private String name;
    @com.google.gson.annotations.SerializedName(value = "lastName")
    private String lastName;
    /**
     * password and newPassword are serialized beside the profile fields, so a single request can
     * carry both a profile change and a password change.
     */
    @com.google.gson.annotations.SerializedName(value = "password")
    private String password;
    @com.google.gson.annotations.SerializedName(value = "newPassword")
    private String newPassword;
    @com.google.gson.annotations.SerializedName(value = "phone")
    private String phone;
    @com.google.gson.annotations.SerializedName(value = "acceptProfiling")
    private Boolean acceptProfiling;
    @com.google.gson.annotations.SerializedName(value = "acceptMailCommunications")
    private Boolean acceptMailCommunications;
    @com.google.gson.annotations.SerializedName(value = "acceptPhoneCommunications")
    private Boolean acceptPhoneCommunications;
    @com.google.gson.annotations.SerializedName(value = "acceptPostalCommunications")
    private Boolean acceptPostalCommunications;
    @com.google.gson.annotations.SerializedName(value = "acceptPushCommunications")
    private Boolean acceptPushCommunications;
    @com.google.gson.annotations.SerializedName(value = "acceptWhatsAppCommunications")
    private Boolean acceptWhatsAppCommunications;
    @com.google.gson.annotations.SerializedName(value = "reason")
    private String reason;
    /**
     * The only final field; the rest are non-final but have no setters, so after construction they
     * change only through reflection such as Gson's.
     */
    @com.google.gson.annotations.SerializedName(value = "hasInvitations")
    private final Boolean hasInvitations;

    /**
     * Arguments bind by position and all thirteen are String or Boolean, so swapping two
     * neighbours such as acceptMailCommunications and acceptPhoneCommunications still compiles and
     * sends the wrong consent.
     */
    public UserUpdateRequest(String name, String lastName, String password, String newPassword, String phone, Boolean acceptProfiling, Boolean acceptMailCommunications, Boolean acceptPhoneCommunications, Boolean acceptPostalCommunications, Boolean acceptPushCommunications, Boolean acceptWhatsAppCommunications, String reason, Boolean hasInvitations) {
        this.name = name;
        this.lastName = lastName;
        this.password = password;
        this.newPassword = newPassword;
        this.phone = phone;
        this.acceptProfiling = acceptProfiling;
        this.acceptMailCommunications = acceptMailCommunications;
        this.acceptPhoneCommunications = acceptPhoneCommunications;
        this.acceptPostalCommunications = acceptPostalCommunications;
        this.acceptPushCommunications = acceptPushCommunications;
        this.acceptWhatsAppCommunications = acceptWhatsAppCommunications;
        this.reason = reason;
        this.hasInvitations = hasInvitations;
    }

    /**
     * Getters return the boxed values, so callers that unbox them must handle null.
     */
    public final Boolean getAcceptMailCommunications() {
        return acceptMailCommunications;
    }

    public final Boolean getAcceptPhoneCommunications() {
        return acceptPhoneCommunications;
    }

    public final Boolean getAcceptPostalCommunications() {
        return acceptPostalCommunications;
    }

    public final Boolean getAcceptProfiling() {
        return acceptProfiling;
    }

    public final Boolean getAcceptPushCommunications() {
        return acceptPushCommunications;
    }

    public final Boolean getAcceptWhatsAppCommunications() {
        return acceptWhatsAppCommunications;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getName() {
        return name;
    }

    public final String getPhone() {
        return phone;
    }

}
