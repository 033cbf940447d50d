/*
 * Supplies a ClientApi from RepositoryModule.provideBookingRepository, forwarding the backend API,
 * ForcedStoresApi, DiskDataStore and HomeDependencyFactory in that order; checkNotNullFromProvides
 * throws if the module returns null.
 */
package app.di2;

import api.ClientApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import app.network2.ForcedStoresApi;
import dagger.internal.Preconditions;
import app.session.HomeDependencyFactory;
import app.storage.DiskDataStore;

public final class HistoryUseCaseFactory {
  public static ClientApi provideHistoryUseCase(RepositoryModule instance,
      BackendApi backendApi, ForcedStoresApi localeRepository, DiskDataStore localStorage,
      HomeDependencyFactory useCaseMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookingRepository(backendApi, localeRepository, localStorage, useCaseMapper));
  }
}
