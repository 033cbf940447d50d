package app.model;

/**
 * Immutable Gson model holding an access token and a refresh token under the JSON keys accessToken
 * and refreshToken.
 */
public final class TokenPair {
    @com.google.gson.annotations.SerializedName(value = "accessToken")
    private final String accessToken;
    @com.google.gson.annotations.SerializedName(value = "refreshToken")
    private final String refreshToken;

    public TokenPair(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
