package app.di2;

import app.inject.InjectFactory;
import app.logging.LoggingInterceptor;
import app.network2.ForcedStoresApi;
import app.provision.ProvisionChecks;

public final class LoggerFactory implements InjectFactory {
  /**
   * Builds the forced stores API on top of the logging interceptor.
   */
  public static ForcedStoresApi provideLogger(NetworkModule instance, LoggingInterceptor loggingInterceptor) {
    return ProvisionChecks.checkProvided(instance.provideDoersService(loggingInterceptor));
  }
}
