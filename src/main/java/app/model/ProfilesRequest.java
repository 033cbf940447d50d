/*
 * Gson request body wrapping a list of profiles, each holding an email, first name and last name.
 */
package app.model;

import java.util.List;

public final class ProfilesRequest {
    @com.google.gson.annotations.SerializedName(value = "profiles")
    private List<Profile> profiles;

    public ProfilesRequest(List<Profile> profiles) {
        this.profiles = profiles;
    }

    public static final class Profile {
        @com.google.gson.annotations.SerializedName(value = "email")
        private String email;
        @com.google.gson.annotations.SerializedName(value = "firstName")
        private String firstName;
        @com.google.gson.annotations.SerializedName(value = "lastName")
        private String lastName;

        public Profile(String email, String firstName, String lastName) {
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
        }

        /**
         * Only the email has a getter, so the names are reachable only through serialization.
         */
        public final String getEmail() {
            return email;
        }

    }

}
