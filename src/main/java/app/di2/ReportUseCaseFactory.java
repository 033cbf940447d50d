/*
 * Supplies a BillingApi via RepositoryModule.provideContactRepository with the backend API; a null
 * result throws NullPointerException.
 */
package app.di2;

import api.BillingApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;

public final class ReportUseCaseFactory {
  public static BillingApi provideReportUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactRepository(backendApi));
  }
}
