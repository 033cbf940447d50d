package app.di2;

import api.ClientApi;
import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.network2.ForcedStoresApi;
import app.provision.ProvisionChecks;
import app.session.HomeDependencyFactory;
import app.storage.LocalStorage;

public final class HistoryUseCaseFactory implements InjectFactory {
  /**
   * Builds the client API from the backend API, forced stores API, local storage and session
   * dependency factory; checkProvided wraps the module result.
   */
  public static ClientApi provideHistoryUseCase(RepositoryModule instance,
      BackendApi backendApi, ForcedStoresApi localeRepository, LocalStorage localStorage,
      HomeDependencyFactory useCaseMapper) {
    return ProvisionChecks.checkProvided(instance.provideBookingRepository(backendApi, localeRepository, localStorage, useCaseMapper));
  }
}
