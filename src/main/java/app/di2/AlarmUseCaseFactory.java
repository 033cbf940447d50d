package app.di2;

import api.Lookup;
import app.inject.InjectFactory;
import app.network2.AnalyticsService;
import app.network2.AnalyticsLogService;
import app.provision.ProvisionChecks;

public final class AlarmUseCaseFactory implements InjectFactory {
  /**
   * Builds the lookup from the analytics service and analytics log service; checkProvided wraps
   * the module result.
   */
  public static Lookup provideAlarmUseCase(RepositoryModule instance,
      AnalyticsService webService, AnalyticsLogService localPreferences) {
    return ProvisionChecks.checkProvided(instance.provideAnalyticsRepository(webService, localPreferences));
  }
}
