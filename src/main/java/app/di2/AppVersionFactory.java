package app.di2;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppVersionFactory {
  /**
   * The string returned is the module's client certificate P12 value, whatever the method name
   * says.
   */
  public static String provideAppVersion(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientCertP12(application));
  }
}
