package app.di2;

import api.SessionState;
import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.provision.ProvisionChecks;
import app.session.HomeDependencyFactory;

public final class PriceUseCaseFactory implements InjectFactory {
  /**
   * Builds the session state from the session dependency factory and backend API through the
   * module.
   */
  public static SessionState providePriceUseCase(RepositoryModule instance,
      HomeDependencyFactory useCaseMapper, BackendApi backendApi) {
    return ProvisionChecks.checkProvided(instance.provideSettingsRepository(useCaseMapper, backendApi));
  }
}
