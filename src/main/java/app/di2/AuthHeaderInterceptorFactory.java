/*
 * Wraps the network module's provideAddTokenInterceptor, handing it the session
 * HomeDependencyFactory. A null result throws at provision time instead of being passed on.
 */
package app.di2;

import dagger.internal.Factory;
import app.network.AuthHeaderInterceptor;
import dagger.internal.Preconditions;
import app.session.HomeDependencyFactory;

public final class AuthHeaderInterceptorFactory {
  /**
   * The auth header interceptor is built from the session dependency factory through the module.
   */
  public static AuthHeaderInterceptor provideAuthHeaderInterceptor(NetworkModule instance,
      HomeDependencyFactory useCaseMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddTokenInterceptor(useCaseMapper));
  }
}
