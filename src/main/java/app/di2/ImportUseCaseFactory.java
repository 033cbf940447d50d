package app.di2;

import api.ReceiptApi;
import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.provision.ProvisionChecks;

public final class ImportUseCaseFactory implements InjectFactory {
  /**
   * Builds the repository from the backend API through the module.
   */
  public static ReceiptApi provideImportUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return ProvisionChecks.checkProvided(instance.provideHelpRepository(backendApi));
  }
}
