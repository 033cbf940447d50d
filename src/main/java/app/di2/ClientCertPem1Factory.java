/*
 * Returns what the network module's provideClientCertPem1 gives for the application, failing with
 * a NullPointerException if that is null.
 */
package app.di2;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientCertPem1Factory {
  /**
   * The string returned is the module's first client PEM value.
   */
  public static String provideClientCertPem1(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientCertPem1(application));
  }
}
