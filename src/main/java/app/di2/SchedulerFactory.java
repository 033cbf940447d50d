package app.di2;

import app.inject.InjectFactory;
import app.loading.SpinnerLoading;
import app.provision.ProvisionChecks;

public final class SchedulerFactory implements InjectFactory {
  /**
   * The method name does not match the module call; it returns the module's SpinnerLoading.
   */
  public static SpinnerLoading provideScheduler(AppModule instance) {
    return ProvisionChecks.checkProvided(instance.provideLpStore());
  }
}
