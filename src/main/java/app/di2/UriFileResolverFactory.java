/*
 * The resolver comes from the app module's provideFileManager, which receives the injected
 * Context; a null result throws a NullPointerException rather than being handed on.
 */
package app.di2;

import android.content.Context;
import app.common.UriFileResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UriFileResolverFactory {
  /**
   * The method name does not match the module call; it returns the module's UriFileResolver.
   */
  public static UriFileResolver provideUriFileResolver(AppModule instance,
      Context contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileManager(contextProvider));
  }
}
