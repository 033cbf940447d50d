package app.di2;

import android.app.Application;
import app.inject.InjectFactory;
import app.provision.ProvisionChecks;

public final class PackageNameFactory implements InjectFactory {
  /**
   * The string returned is the module's client certificate P12 password, whatever the method name
   * says.
   */
  public static String providePackageName(NetworkModule instance,
      Application application) {
    return ProvisionChecks.checkProvided(instance.provideClientCertP12Password(application));
  }
}
