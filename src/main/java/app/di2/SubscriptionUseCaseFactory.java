/*
 * Supplies a FlagHolder from RepositoryModule.provideLocalRepository using only the DiskDataStore,
 * throwing NullPointerException if the module returns null.
 */
package app.di2;

import api.FlagHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.storage.DiskDataStore;

public final class SubscriptionUseCaseFactory {
  public static FlagHolder provideSubscriptionUseCase(RepositoryModule instance,
      DiskDataStore localStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository(localStorage));
  }
}
