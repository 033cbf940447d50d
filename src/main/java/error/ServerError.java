package error;

import json.JsonName;

public final class ServerError
{
    @JsonName("cta") private String cta;
    @JsonName("code") private Integer code;
    @JsonName("kind") private Integer kind;
    @JsonName("type") private String type;
    @JsonName("title") private String title;
    @JsonName("goBack") private Boolean goBack;
    @JsonName("deeplink") private String deeplink;
    @JsonName("modal") private Boolean modal;
    @JsonName("exception") private ErrorDetail exception;
    @JsonName("message") private String message;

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
