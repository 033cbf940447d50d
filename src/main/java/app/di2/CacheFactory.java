package app.di2;

import app.inject.InjectFactory;
import app.network.TokenCaptureInterceptor;
import app.provision.ProvisionChecks;
import app.session.HomeDependencyFactory;

public final class CacheFactory implements InjectFactory {
  /**
   * The token capture interceptor is built from the session dependency factory through the module.
   */
  public static TokenCaptureInterceptor provideCache(NetworkModule instance,
      HomeDependencyFactory useCaseMapper) {
    return ProvisionChecks.checkProvided(instance.provideReceivedTokenInterceptor(useCaseMapper));
  }
}
