package app.di2;

import android.app.Application;
import app.inject.InjectFactory;
import app.provision.ProvisionChecks;

public final class AppVersionFactory implements InjectFactory {
  /**
   * The string returned is the module's client certificate P12 value, whatever the method name
   * says.
   */
  public static String provideAppVersion(NetworkModule instance,
      Application application) {
    return ProvisionChecks.checkProvided(instance.provideClientCertP12(application));
  }
}
