/*
 * Calls the network module's provideApiService with the Retrofit instance and returns its result,
 * throwing if that result is null.
 */
package app.di2;

import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class BackendApiFactory {
  /**
   * Builds the backend API from the Retrofit through the module.
   */
  public static BackendApi provideBackendApi(NetworkModule instance, Retrofit invitation) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(invitation));
  }
}
