/*
 * Supplies a StorageApi via RepositoryModule.provideFaqRepository with the backend API, throwing
 * if the module returns null.
 */
package app.di2;

import api.StorageApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;

public final class PurchaseUseCaseFactory {
  public static StorageApi providePurchaseUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqRepository(backendApi));
  }
}
