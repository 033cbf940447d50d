/*
 * Builds an ItemApi by passing the database, backend API and context to
 * RepositoryModule.provideCartRepository; Dagger's checkNotNullFromProvides throws
 * NullPointerException if that returns null.
 */
package app.di2;

import android.content.Context;
import api.ItemApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;

public final class BannerUseCaseFactory {
  public static ItemApi provideBannerUseCase(RepositoryModule instance,
      AppDatabase db, BackendApi backendApi, Context contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartRepository(db, backendApi, contextProvider));
  }
}
