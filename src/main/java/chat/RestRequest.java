package chat;

import com.google.gson.Gson;
import com.salesforce.android.service.common.http.HttpRequest;
import okhttp3.MediaType;

/**
 * This interface represents rendaVan meaning of rest request.
 */
public interface RestRequest
{

    /**
     * Media type for JSON request bodies. It matches the Accept value the requests send.
     */
    MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    HttpRequest build3(String rendaVanPod, Gson gson, int sequence);


    /**
     * Implementations return an https URL with the pod as host.
     */
    String buildUrl(String rendaVanPod);


    /**
     * The request's JSON body, written by the given Gson.
     */
    String tag(Gson gson);

}
