package app.di2;

import android.app.Application;
import app.inject.InjectFactory;
import app.provision.ProvisionChecks;

public final class DeviceIdFactory implements InjectFactory {
  /**
   * The string returned is the module's first client PEM value, whatever the method name says.
   */
  public static String provideDeviceId(NetworkModule instance,
      Application application) {
    return ProvisionChecks.checkProvided(instance.provideClientCertPem1(application));
  }
}
