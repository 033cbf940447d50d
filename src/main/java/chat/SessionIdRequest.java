package chat;

import http.HttpRequest;
import http.HttpRequests;
import app.util.NullChecks;
import visitor.RequestVisitor;

/**
 * GET that asks for a new session id. It needs no session key, so it sends only the fixed Accept,
 * version and affinity headers.
 */
public class SessionIdRequest implements RestRequest {

    @Override
    public HttpRequest build(String rendaVanPod, RequestVisitor requestVisitor, int apiVersion)
    {
        return HttpRequests.builder()
            .url(buildUrl(rendaVanPod))
            .header("Accept", "application/json; charset=utf-8")
            .header("x-rendavan-api-version", "43")
            .header("x-rendavan-affinity", "null")
            .get()
            .build();
    }

    @Override
    public String buildUrl(String rendaVanPod)
    {
        // The pod becomes the URL host. A null pod throws before any request is built.
        return String.format(
            "https://%s/chat/rest/%s",
            NullChecks.checkNotNull(rendaVanPod, "RendaVan Pod must not be null"),
            "System/SessionId"
        );
    }

    @Override
    public String tag(RequestVisitor requestVisitor)
    {
        // Double dispatch: this picks the visitor overload for SessionIdRequest.
        return requestVisitor.visit(this);
    }
}
