/*
 * Supplies a SupportApi from RepositoryModule.provideDocumentRepository, given the backend API and
 * a UriFileResolver; Dagger's checkNotNullFromProvides throws NullPointerException when the module
 * returns null.
 */
package app.di2;

import api.SupportApi;
import app.common.UriFileResolver;
import dagger.internal.Factory;
import app.network2.BackendApi;
import dagger.internal.Preconditions;

public final class NotificationUseCaseFactory {
  public static SupportApi provideNotificationUseCase(RepositoryModule instance,
      BackendApi backendApi, UriFileResolver notificationHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentRepository(backendApi, notificationHelper));
  }
}
