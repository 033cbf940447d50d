/*
 * Builds the token capture interceptor through the network module's
 * provideReceivedTokenInterceptor from the session HomeDependencyFactory. Dagger's check throws a
 * NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Factory;
import app.network.TokenCaptureInterceptor;
import dagger.internal.Preconditions;
import app.session.HomeDependencyFactory;

public final class TokenCaptureInterceptorFactory {
  /**
   * The token capture interceptor is built from the session dependency factory through the module.
   */
  public static TokenCaptureInterceptor provideTokenCaptureInterceptor(NetworkModule instance,
      HomeDependencyFactory useCaseMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideReceivedTokenInterceptor(useCaseMapper));
  }
}
