package app.model;

/**
 * Access and refresh tokens written under the keys shown; both are final and have no getters.
 */
public final class TokenPair {
    @tf.c_2(value = "accessToken")
    private final String accessToken;
    @tf.c_2(value = "refreshToken")
    private final String refreshToken;

    public TokenPair(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
