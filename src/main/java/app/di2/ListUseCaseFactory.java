package app.di2;

import api.StreamApi;
import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.provision.ProvisionChecks;

public final class ListUseCaseFactory implements InjectFactory {
  /**
   * Builds the repository from the backend API through the module.
   */
  public static StreamApi provideListUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return ProvisionChecks.checkProvided(instance.provideTicketRepository(backendApi));
  }
}
