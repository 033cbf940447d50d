package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringResourceFactory {
  /**
   * The string returned is whatever the module gives as the app name.
   */
  public static String provideStringResource(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppName());
  }
}
