package app.di2;

import api.BillingApi;
import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.provision.ProvisionChecks;

public final class ReportUseCaseFactory implements InjectFactory {
  /**
   * Builds the repository from the backend API through the module.
   */
  public static BillingApi provideReportUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return ProvisionChecks.checkProvided(instance.provideContactRepository(backendApi));
  }
}
