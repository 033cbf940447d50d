package app.di2;

import app.inject.InjectFactory;
import app.navigation.Navigator;
import app.provision.ProvisionChecks;

public final class DispatcherFactory implements InjectFactory {
  /**
   * The method name does not match the module call; it returns the module's Navigator.
   */
  public static Navigator provideDispatcher(AppModule instance) {
    return ProvisionChecks.checkProvided(instance.provideMessageMapper());
  }
}
