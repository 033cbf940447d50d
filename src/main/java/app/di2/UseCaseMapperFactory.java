package app.di2;

import app.inject.InjectFactory;
import app.provision.ProvisionChecks;
import app.session.HomeDependencyFactory;
import app.storage.LocalStorage;

public final class UseCaseMapperFactory implements InjectFactory {
  /**
   * Builds the session dependency factory from local storage through the module.
   */
  public static HomeDependencyFactory provideUseCaseMapper(AppModule instance,
      LocalStorage localStorage) {
    return ProvisionChecks.checkProvided(instance.provideSessionManager(localStorage));
  }
}
