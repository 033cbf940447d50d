package app.di2;

import app.http.Invitation;
import app.inject.InjectFactory;
import app.network2.AnalyticsLogService;
import app.provision.ProvisionChecks;

public final class BillingFactory implements InjectFactory {
  /**
   * Builds the analytics log service from the shared Invitation client.
   */
  public static AnalyticsLogService provideBilling(NetworkModule instance,
      Invitation service) {
    return ProvisionChecks.checkProvided(instance.provideDmpService(service));
  }
}
