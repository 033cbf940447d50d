/*
 * Supplies a ReportApi via RepositoryModule.provideLegalRepository with the backend API; a null
 * result throws NullPointerException.
 */
package app.di2;

import api.ReportApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;

public final class RateUseCaseFactory {
  public static ReportApi provideRateUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegalRepository(backendApi));
  }
}
