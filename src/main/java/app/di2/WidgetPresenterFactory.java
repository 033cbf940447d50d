package app.di2;

import android.content.Context;
import app.inject.InjectFactory;
import app.provision.ProvisionChecks;
import app.storage.LocalStorage;
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class WidgetPresenterFactory implements InjectFactory {
  /**
   * Builds the ImageLoader from the context and local storage; checkProvided wraps the module
   * result.
   */
  public static ImageLoader provideWidgetPresenter(AppModule instance,
      Context contextProvider, LocalStorage localStorage) {
    return ProvisionChecks.checkProvided(instance.provideWidgetPresenter(contextProvider, localStorage));
  }
}
