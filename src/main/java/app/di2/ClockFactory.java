package app.di2;

import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.provision.ProvisionChecks;
import app.rest.RestClient;

public final class ClockFactory implements InjectFactory {
  /**
   * Builds the backend API from the RestClient through the module.
   */
  public static BackendApi provideClock(NetworkModule instance, RestClient invitation) {
    return ProvisionChecks.checkProvided(instance.provideApiService(invitation));
  }
}
