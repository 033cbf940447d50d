package app.di2;

import app.http.Invitation;
import app.inject.InjectFactory;
import app.network2.AnalyticsService;
import app.provision.ProvisionChecks;

public final class AnalyticsFactory implements InjectFactory {
  /**
   * Builds the analytics service from the shared Invitation client.
   */
  public static AnalyticsService provideAnalytics(NetworkModule instance,
      Invitation service) {
    return ProvisionChecks.checkProvided(instance.provideAnalyticsService(service));
  }
}
