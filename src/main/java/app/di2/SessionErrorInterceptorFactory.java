/*
 * Gets the session error interceptor from the network module's provideTokenExpiredInterceptor,
 * given the same HomeDependencyFactory type the auth header and token capture factories take. A
 * null result throws.
 */
package app.di2;

import dagger.internal.Factory;
import app.network.SessionErrorInterceptor;
import dagger.internal.Preconditions;
import app.session.HomeDependencyFactory;

public final class SessionErrorInterceptorFactory {
  /**
   * The interceptor is built from the session dependency factory; checkProvided wraps the module
   * result.
   */
  public static SessionErrorInterceptor provideSessionErrorInterceptor(NetworkModule instance,
      HomeDependencyFactory useCaseMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenExpiredInterceptor(useCaseMapper));
  }
}
