package app.di2;

import app.inject.InjectFactory;
import app.network.AuthHeaderInterceptor;
import app.provision.ProvisionChecks;
import app.session.HomeDependencyFactory;

public final class SettingsFactory implements InjectFactory {
  /**
   * The auth header interceptor is built from the session dependency factory through the module.
   */
  public static AuthHeaderInterceptor provideSettings(NetworkModule instance,
      HomeDependencyFactory useCaseMapper) {
    return ProvisionChecks.checkProvided(instance.provideAddTokenInterceptor(useCaseMapper));
  }
}
