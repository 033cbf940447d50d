package app.di2;

import api.SupportApi;
import app.files.FileManager;
import app.inject.InjectFactory;
import app.network2.BackendApi;
import app.provision.ProvisionChecks;

public final class NotificationUseCaseFactory implements InjectFactory {
  /**
   * Builds the repository from the backend API and file manager; checkProvided wraps the module
   * result.
   */
  public static SupportApi provideNotificationUseCase(RepositoryModule instance,
      BackendApi backendApi, FileManager notificationHelper) {
    return ProvisionChecks.checkProvided(instance.provideDocumentRepository(backendApi, notificationHelper));
  }
}
