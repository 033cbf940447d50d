package app.di2;

import api.AccountApi;
import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.provision.ProvisionChecks;
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;

public final class ProfileRepositoryFactory implements InjectFactory {
  /**
   * Builds the account API from the database and backend API; checkProvided wraps the module
   * result.
   */
  public static AccountApi provideProfileRepository(RepositoryModule instance,
      AppDatabase db, BackendApi backendApi) {
    return ProvisionChecks.checkProvided(instance.provideStoreRepository(db, backendApi));
  }
}
