/*
 * Supplies a HomeDependencyFactory from AppModule.provideSessionManager with the DiskDataStore; a
 * null result throws NullPointerException instead of being injected.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.session.HomeDependencyFactory;
import app.storage.DiskDataStore;

public final class UseCaseMapperFactory {
  public static HomeDependencyFactory provideUseCaseMapper(AppModule instance,
      DiskDataStore localStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager(localStorage));
  }
}
