package app.di2;

import android.content.Context;
import app.inject.InjectFactory;
import app.provision.ProvisionChecks;
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;

public final class DatabaseFactory implements InjectFactory {
  /**
   * The database is built from the given context through the module.
   */
  public static AppDatabase provideDatabase(AppModule instance,
      Context contextProvider) {
    return ProvisionChecks.checkProvided(instance.provideDatabase(contextProvider));
  }
}
