package app.di2;

import android.content.Context;
import app.files.FileManager;
import app.inject.InjectFactory;
import app.provision.ProvisionChecks;

public final class NotificationHelperFactory implements InjectFactory {
  /**
   * The method name does not match the module call; it returns the module's FileManager.
   */
  public static FileManager provideNotificationHelper(AppModule instance,
      Context contextProvider) {
    return ProvisionChecks.checkProvided(instance.provideFileManager(contextProvider));
  }
}
