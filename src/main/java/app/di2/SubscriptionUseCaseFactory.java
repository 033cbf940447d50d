package app.di2;

import api.FlagHolder;
import app.inject.InjectFactory;
import app.provision.ProvisionChecks;
import app.storage.LocalStorage;

public final class SubscriptionUseCaseFactory implements InjectFactory {
  /**
   * Builds the flag holder from local storage through the module.
   */
  public static FlagHolder provideSubscriptionUseCase(RepositoryModule instance,
      LocalStorage localStorage) {
    return ProvisionChecks.checkProvided(instance.provideLocalRepository(localStorage));
  }
}
