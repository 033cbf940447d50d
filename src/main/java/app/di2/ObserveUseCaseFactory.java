package app.di2;

import app.network2.BackendApi;
import api.QueryApi;
import app.inject.InjectFactory;
import app.provision.ProvisionChecks;

public final class ObserveUseCaseFactory implements InjectFactory {
  /**
   * Builds the repository from the backend API through the module.
   */
  public static QueryApi provideObserveUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return ProvisionChecks.checkProvided(instance.provideStatsRepository(backendApi));
  }
}
