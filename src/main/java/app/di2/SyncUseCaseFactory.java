package app.di2;

import api.TransferApi;
import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.provision.ProvisionChecks;

public final class SyncUseCaseFactory implements InjectFactory {
  /**
   * Builds the repository from the backend API through the module.
   */
  public static TransferApi provideSyncUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return ProvisionChecks.checkProvided(instance.provideLocaleRepository(backendApi));
  }
}
