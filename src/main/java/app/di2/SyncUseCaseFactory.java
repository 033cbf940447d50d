/*
 * Supplies a TransferApi via RepositoryModule.provideLocaleRepository with the backend API,
 * throwing if the module returns null.
 */
package app.di2;

import api.TransferApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;

public final class SyncUseCaseFactory {
  public static TransferApi provideSyncUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleRepository(backendApi));
  }
}
