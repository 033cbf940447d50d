/*
 * Supplies a RecordApi via RepositoryModule.provideNewsRepository with the backend API, throwing
 * if the module returns null.
 */
package app.di2;

import api.RecordApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;

public final class SearchUseCaseFactory {
  public static RecordApi provideSearchUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsRepository(backendApi));
  }
}
