/*
 * Supplies a QueryApi via RepositoryModule.provideStatsRepository with the backend API, throwing
 * if the module returns null.
 */
package app.di2;

import app.network2.BackendApi;
import api.QueryApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObserveUseCaseFactory {
  public static QueryApi provideObserveUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatsRepository(backendApi));
  }
}
