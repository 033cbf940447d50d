/*
 * Returns the app module's provideAppName result; a null name fails at once with a
 * NullPointerException instead of being injected.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNameFactory {
  /**
   * The string returned is whatever the module gives as the app name.
   */
  public static String provideAppName(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppName());
  }
}
