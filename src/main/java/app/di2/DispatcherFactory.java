package app.di2;

import dagger.internal.Factory;
import app.navigation2.Navigator;
import dagger.internal.Preconditions;

public final class DispatcherFactory {
  /**
   * The method name does not match the module call; it returns the module's Navigator.
   */
  public static Navigator provideDispatcher(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageMapper());
  }
}
