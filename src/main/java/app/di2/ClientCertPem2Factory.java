/*
 * Returns what the network module's provideClientCertPem2 gives for the application, failing with
 * a NullPointerException if that is null.
 */
package app.di2;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientCertPem2Factory {
  /**
   * The string returned is the module's second client PEM value.
   */
  public static String provideClientCertPem2(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientCertPem2(application));
  }
}
