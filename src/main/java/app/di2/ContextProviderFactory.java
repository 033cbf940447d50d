package app.di2;

import android.app.Application;
import android.content.Context;
import app.inject.InjectFactory;
import app.provision.ProvisionChecks;

public final class ContextProviderFactory implements InjectFactory {
  /**
   * Returns the context the module derives from the application.
   */
  public static Context provideContextProvider(AppModule instance,
      Application application) {
    return ProvisionChecks.checkProvided(instance.provideAppContext(application));
  }
}
