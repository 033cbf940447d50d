/*
 * Retrofit GET that fetches a ConfigResponse from a fixed PHP path, passing the platform as a
 * query parameter.
 */
package app.network2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import app.api.model.ConfigResponse;

public interface ForcedStoresApi {
    @GET("ws/forzadoStores.php")
    Call<ConfigResponse>
    getForcedStores(
            @Query("platform") String platform
    );
}
