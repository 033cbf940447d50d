/*
 * Asks the network module for the P12 value of the application; a null value throws rather than
 * reaching the caller.
 */
package app.di2;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientCertP12Factory {
  /**
   * The string returned is the module's client certificate P12 value.
   */
  public static String provideClientCertP12(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientCertP12(application));
  }
}
