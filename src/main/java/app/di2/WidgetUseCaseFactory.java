/*
 * Supplies a UserApi from RepositoryModule.provideOrderRepository given the database and backend
 * API, throwing NullPointerException via checkNotNullFromProvides if the module returns null.
 */
package app.di2;

import api.UserApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;

public final class WidgetUseCaseFactory {
  public static UserApi provideWidgetUseCase(RepositoryModule instance,
      AppDatabase db, BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderRepository(db, backendApi));
  }
}
