/*
 * Passes the context and then the disk data store to the app module's provideWidgetPresenter and
 * returns the result as the ImageLoader. Dagger's check throws on null.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.storage.DiskDataStore;
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class ImageLoaderFactory {
  /**
   * Builds the ImageLoader from the context and local storage; checkProvided wraps the module
   * result.
   */
  public static ImageLoader provideImageLoader(AppModule instance,
      Context contextProvider, DiskDataStore localStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetPresenter(contextProvider, localStorage));
  }
}
