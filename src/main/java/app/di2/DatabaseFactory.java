/*
 * Gets the AppDatabase from AppModule.provideDatabase for the given Context; a null result throws
 * NullPointerException instead of being injected.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;

public final class DatabaseFactory {
  public static AppDatabase provideDatabase(AppModule instance,
      Context contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(contextProvider));
  }
}
