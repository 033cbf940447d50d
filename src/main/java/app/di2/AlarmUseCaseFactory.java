/*
 * Supplies a Lookup by asking RepositoryModule.provideAnalyticsRepository with both services;
 * Dagger's checkNotNullFromProvides throws NullPointerException if that returns null.
 */
package app.di2;

import api.Lookup;
import dagger.internal.Factory;
import app.network2.AnalyticsService;
import app.network2.AnalyticsLogService;
import dagger.internal.Preconditions;

public final class AlarmUseCaseFactory {
  public static Lookup provideAlarmUseCase(RepositoryModule instance,
      AnalyticsService webService, AnalyticsLogService localPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsRepository(webService, localPreferences));
  }
}
