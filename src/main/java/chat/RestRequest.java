package chat;

import http.HttpRequest;
import media.MediaType;
import visitor.RequestVisitor;

/**
 * This interface represents rendaVan meaning of rest request.
 */
public interface RestRequest
{

    /**
     * Media type for JSON request bodies. It matches the Accept value the requests send.
     */
    MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    HttpRequest build(String rendaVanPod, RequestVisitor requestVisitor, int apiVersion);


    /**
     * Implementations return an https URL with the pod as host.
     */
    String buildUrl(String rendaVanPod);


    /**
     * Tags the request using the given visitor.
     *
     * @see RequestVisitor
     */
    String tag(RequestVisitor requestVisitor);

}
