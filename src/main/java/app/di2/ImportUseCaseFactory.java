/*
 * Supplies a ReceiptApi via RepositoryModule.provideHelpRepository with the backend API, rejecting
 * a null result with NullPointerException.
 */
package app.di2;

import api.ReceiptApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;

public final class ImportUseCaseFactory {
  public static ReceiptApi provideImportUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideHelpRepository(backendApi));
  }
}
