package app.di2;

import android.app.Application;
import app.inject.InjectFactory;
import app.provision.ProvisionChecks;

public final class LocaleFactory implements InjectFactory {
  /**
   * The string returned is the module's second client PEM value, whatever the method name says.
   */
  public static String provideLocale(NetworkModule instance,
      Application application) {
    return ProvisionChecks.checkProvided(instance.provideClientCertPem2(application));
  }
}
