package app.di2;

import android.content.Context;
import api.ItemApi;
import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.provision.ProvisionChecks;
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;

public final class BannerUseCaseFactory implements InjectFactory {
  /**
   * Builds the item API from the database, backend API and context; checkProvided wraps the module
   * result.
   */
  public static ItemApi provideBannerUseCase(RepositoryModule instance,
      AppDatabase db, BackendApi backendApi, Context contextProvider) {
    return ProvisionChecks.checkProvided(instance.provideCartRepository(db, backendApi, contextProvider));
  }
}
