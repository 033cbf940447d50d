package app.di2;

import api.StorageApi;
import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.provision.ProvisionChecks;

public final class PurchaseUseCaseFactory implements InjectFactory {
  /**
   * Builds the repository from the backend API through the module.
   */
  public static StorageApi providePurchaseUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return ProvisionChecks.checkProvided(instance.provideFaqRepository(backendApi));
  }
}
