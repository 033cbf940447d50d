package app.di2;

import android.content.Context;
import api.ProfileApi;
import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.provision.ProvisionChecks;
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;

public final class SyncRepositoryFactory implements InjectFactory {
  /**
   * Builds the repository from the database, backend API and context; checkProvided wraps the
   * module result.
   */
  public static ProfileApi provideSyncRepository(RepositoryModule instance,
      AppDatabase db, BackendApi backendApi, Context contextProvider) {
    return ProvisionChecks.checkProvided(instance.provideOfferRepository(db, backendApi, contextProvider));
  }
}
