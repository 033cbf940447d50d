/*
 * Supplies an AccountApi from RepositoryModule.provideStoreRepository given the database and
 * backend API; checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package app.di2;

import api.AccountApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;

public final class ProfileRepositoryFactory {
  public static AccountApi provideProfileRepository(RepositoryModule instance,
      AppDatabase db, BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoreRepository(db, backendApi));
  }
}
