package app.di2;

import app.inject.InjectFactory;
import app.logging.LoggingInterceptor;
import app.provision.ProvisionChecks;

public final class ExecutorFactory implements InjectFactory {
  /**
   * The logging interceptor is built by the module without arguments.
   */
  public static LoggingInterceptor provideExecutor(NetworkModule instance) {
    return ProvisionChecks.checkProvided(instance.provideLoggingInterceptor());
  }
}
