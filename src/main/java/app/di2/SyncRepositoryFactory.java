/*
 * Supplies a ProfileApi from RepositoryModule.provideOfferRepository, forwarding the database,
 * backend API and Context in that order; Dagger's checkNotNullFromProvides throws
 * NullPointerException if it returns null.
 */
package app.di2;

import android.content.Context;
import api.ProfileApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;

public final class SyncRepositoryFactory {
  public static ProfileApi provideSyncRepository(RepositoryModule instance,
      AppDatabase db, BackendApi backendApi, Context contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfferRepository(db, backendApi, contextProvider));
  }
}
