package app.di2;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PackageNameFactory {
  /**
   * The string returned is the module's client certificate P12 password, whatever the method name
   * says.
   */
  public static String providePackageName(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientCertP12Password(application));
  }
}
