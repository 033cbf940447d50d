/*
 * Passes the client to the network module's provideAnalyticsService and returns its result;
 * checkNotNullFromProvides throws a NullPointerException when that is null.
 */
package app.di2;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import app.network2.AnalyticsService;
import dagger.internal.Preconditions;

public final class AnalyticsServiceFactory {
  /**
   * Builds the analytics service from the shared OkHttpClient.
   */
  public static AnalyticsService provideAnalyticsService(NetworkModule instance,
      OkHttpClient service) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService(service));
  }
}
