package app.di2;

import app.inject.InjectFactory;
import app.provision.ProvisionChecks;

public final class StringResourceFactory implements InjectFactory {
  /**
   * The string returned is whatever the module gives as the app name.
   */
  public static String provideStringResource(AppModule instance) {
    return ProvisionChecks.checkProvided(instance.provideAppName());
  }
}
