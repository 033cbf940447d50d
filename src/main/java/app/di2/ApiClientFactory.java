package app.di2;

import app.inject.InjectFactory;
import app.provision.ProvisionChecks;
import app.ui2.DialogHelper;

public final class ApiClientFactory implements InjectFactory {
  /**
   * The method name does not match the module call; the result is what provideClock returns.
   */
  public static DialogHelper provideApiClient(AppModule instance) {
    return ProvisionChecks.checkProvided(instance.provideClock());
  }
}
