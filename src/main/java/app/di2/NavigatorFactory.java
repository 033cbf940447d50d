/*
 * The Navigator comes from the app module's provideMessageMapper; a null from it throws a
 * NullPointerException instead of being injected.
 */
package app.di2;

import dagger.internal.Factory;
import app.navigation2.Navigator;
import dagger.internal.Preconditions;

public final class NavigatorFactory {
  /**
   * The method name does not match the module call; it returns the module's Navigator.
   */
  public static Navigator provideNavigator(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageMapper());
  }
}
