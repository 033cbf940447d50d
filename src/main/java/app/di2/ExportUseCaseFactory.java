/*
 * Supplies a PolicyApi by handing the backend API to RepositoryModule.provideVersionRepository,
 * throwing if it yields null.
 */
package app.di2;

import api.PolicyApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;

public final class ExportUseCaseFactory {
  public static PolicyApi provideExportUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideVersionRepository(backendApi));
  }
}
