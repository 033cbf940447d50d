package app.di2;

import android.content.Context;
import api.SettingsApi;
import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.provision.ProvisionChecks;
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;

public final class RepositoryFactory implements InjectFactory {
  /**
   * Builds the repository from the database, backend API and context; checkProvided wraps the
   * module result.
   */
  public static SettingsApi provideRepository(RepositoryModule instance,
      AppDatabase db, BackendApi backendApi, Context localeProvider) {
    return ProvisionChecks.checkProvided(instance.provideUserRepository(db, backendApi, localeProvider));
  }
}
