package app.di2;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIdFactory {
  /**
   * The string returned is the module's first client PEM value, whatever the method name says.
   */
  public static String provideDeviceId(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientCertPem1(application));
  }
}
