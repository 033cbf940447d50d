/*
 * Supplies a SessionState from RepositoryModule.provideSettingsRepository, passing the
 * HomeDependencyFactory before the backend API; a null result throws NullPointerException via
 * checkNotNullFromProvides.
 */
package app.di2;

import api.SessionState;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;
import app.session.HomeDependencyFactory;

public final class PriceUseCaseFactory {
  public static SessionState providePriceUseCase(RepositoryModule instance,
      HomeDependencyFactory useCaseMapper, BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(useCaseMapper, backendApi));
  }
}
