/*
 * Supplies a ResourceApi via RepositoryModule.provideProfileRepository with the backend API; a
 * null result throws NullPointerException.
 */
package app.di2;

import api.ResourceApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;

public final class StatsUseCaseFactory {
  public static ResourceApi provideStatsUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(backendApi));
  }
}
