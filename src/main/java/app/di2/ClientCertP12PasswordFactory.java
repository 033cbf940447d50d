/*
 * Reads the P12 password through the network module's provideClientCertP12Password for the given
 * application and rejects a null result with a NullPointerException.
 */
package app.di2;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientCertP12PasswordFactory {
  /**
   * The string returned is the module's client certificate P12 password.
   */
  public static String provideClientCertP12Password(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientCertP12Password(application));
  }
}
