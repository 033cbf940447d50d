/*
 * Asks the network module's provideDmpService for the analytics log service over the given client;
 * Dagger's check throws if the module returns null.
 */
package app.di2;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import app.network2.AnalyticsLogService;
import dagger.internal.Preconditions;

public final class AnalyticsLogServiceFactory {
  /**
   * Builds the analytics log service from the shared OkHttpClient.
   */
  public static AnalyticsLogService provideAnalyticsLogService(NetworkModule instance,
      OkHttpClient service) {
    return Preconditions.checkNotNullFromProvides(instance.provideDmpService(service));
  }
}
