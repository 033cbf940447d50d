/*
 * Supplies a SettingsApi from RepositoryModule.provideUserRepository, forwarding the database,
 * backend API and Context in that order; Dagger's checkNotNullFromProvides throws
 * NullPointerException if it returns null.
 */
package app.di2;

import android.content.Context;
import api.SettingsApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;

public final class RepositoryFactory {
  public static SettingsApi provideRepository(RepositoryModule instance,
      AppDatabase db, BackendApi backendApi, Context localeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(db, backendApi, localeProvider));
  }
}
