package app.di2;

import api.ConfigApi;
import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.provision.ProvisionChecks;
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;

public final class CacheRepositoryFactory implements InjectFactory {
  /**
   * Builds the repository from the database and backend API; checkProvided wraps the module
   * result.
   */
  public static ConfigApi provideCacheRepository(RepositoryModule instance,
      AppDatabase db, BackendApi backendApi) {
    return ProvisionChecks.checkProvided(instance.provideCouponRepository(db, backendApi));
  }
}
