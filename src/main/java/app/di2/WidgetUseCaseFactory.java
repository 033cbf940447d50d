package app.di2;

import api.UserApi;
import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.provision.ProvisionChecks;
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;

public final class WidgetUseCaseFactory implements InjectFactory {
  /**
   * Builds the user API from the database and backend API through the module.
   */
  public static UserApi provideWidgetUseCase(RepositoryModule instance,
      AppDatabase db, BackendApi backendApi) {
    return ProvisionChecks.checkProvided(instance.provideOrderRepository(db, backendApi));
  }
}
