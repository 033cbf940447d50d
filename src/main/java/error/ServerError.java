/*
 * Gson model of an error payload, mapping each JSON key of the same name to a field. Numbers and
 * flags use boxed types, so a key missing from the JSON makes its getter return null rather than
 * zero or false.
 */
package error;

import com.google.gson.annotations.SerializedName;

public final class ServerError
{
    @SerializedName("cta") private String cta;
    @SerializedName("code") private Integer code;
    @SerializedName("kind") private Integer kind;
    @SerializedName("type") private String type;
    @SerializedName("title") private String title;
    @SerializedName("goBack") private Boolean goBack;
    @SerializedName("deeplink") private String deeplink;
    @SerializedName("modal") private Boolean modal;
    @SerializedName("exception") private ErrorDetail exception;
    @SerializedName("message") private String message;

    /**
     * Each getter returns the parsed value as stored, and none substitutes a default.
     */
    public final Integer getCode() { return code; }

    public final String getCta() { return cta; }

    public final String getDeeplink() { return deeplink; }

    public final Boolean getGoBack() { return goBack; }

    public final Integer getKind() { return kind; }

    public final String getMessage() { return message; }

    public final Boolean getModal() { return modal; }

    public final String getTitle() { return title; }

    public final String getType() { return type; }

}
