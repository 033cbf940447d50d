package app.di2;

import app.inject.InjectFactory;
import app.network.SessionErrorInterceptor;
import app.provision.ProvisionChecks;
import app.session.HomeDependencyFactory;

public final class SettingsStoreFactory implements InjectFactory {
  /**
   * The interceptor is built from the session dependency factory; checkProvided wraps the module
   * result.
   */
  public static SessionErrorInterceptor provideSettingsStore(NetworkModule instance,
      HomeDependencyFactory useCaseMapper) {
    return ProvisionChecks.checkProvided(instance.provideTokenExpiredInterceptor(useCaseMapper));
  }
}
