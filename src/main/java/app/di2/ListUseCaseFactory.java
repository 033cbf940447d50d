/*
 * Supplies a StreamApi via RepositoryModule.provideTicketRepository with the backend API; a null
 * result throws rather than being injected.
 */
package app.di2;

import api.StreamApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;

public final class ListUseCaseFactory {
  public static StreamApi provideListUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideTicketRepository(backendApi));
  }
}
