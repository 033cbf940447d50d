/*
 * Forwards the application and the four certificate strings to the network module's
 * provideSslHandler in this order: P12, its password, then the two PEM values. All are Strings, so
 * a swapped argument would still compile, and a null handler throws.
 */
package app.di2;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ssl.SslHandler;

public final class SslHandlerFactory {
  /**
   * Builds the SslHandler from the client certificate material and its password; checkProvided
   * wraps the module result.
   */
  public static SslHandler provideSslHandler(NetworkModule instance,
      Application application, String clientCertP12, String clientCertP12Password,
      String clientCertPem1, String clientCertPem2) {
    return Preconditions.checkNotNullFromProvides(instance.provideSslHandler(application, clientCertP12, clientCertP12Password, clientCertPem1, clientCertPem2));
  }
}
