/*
 * Supplies an EventFlowApi via RepositoryModule.provideSurveyRepository with the backend API,
 * throwing if the module returns null.
 */
package app.di2;

import api.EventFlowApi;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;

public final class ReminderUseCaseFactory {
  public static EventFlowApi provideReminderUseCase(RepositoryModule instance,
      BackendApi backendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyRepository(backendApi));
  }
}
