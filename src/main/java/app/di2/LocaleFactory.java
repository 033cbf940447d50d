package app.di2;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocaleFactory {
  /**
   * The string returned is the module's second client PEM value, whatever the method name says.
   */
  public static String provideLocale(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientCertPem2(application));
  }
}
