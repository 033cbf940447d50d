/*
 * Supplies a ConfigApi from RepositoryModule.provideCouponRepository given the database and
 * backend API, throwing NullPointerException via checkNotNullFromProvides when the module returns
 * null.
 */
package app.di2;

import api.ConfigApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;

public final class CacheRepositoryFactory {
  public static ConfigApi provideCacheRepository(RepositoryModule instance,
      AppDatabase db, BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideCouponRepository(db, backendApi));
  }
}
