package app.network2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AnalyticsLogService {
    /**
     * Envía una petición de analítica a la ruta indicada.
     */
    @GET("{analytic}")
    Call<Void> trackEvent(@Path("analytic") String analytic);

}
