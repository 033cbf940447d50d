/*
 * Builds a ForcedStoresApi by passing the HTTP logging interceptor to
 * NetworkModule.provideDoersService, throwing NullPointerException if that returns null.
 */
package app.di2;

import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import app.network2.ForcedStoresApi;
import dagger.internal.Preconditions;

public final class LoggerFactory {
  public static ForcedStoresApi provideLogger(NetworkModule instance, HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideDoersService(loggingInterceptor));
  }
}
