/*
 * Static helpers that write values straight into PelreviaToolbar's fields, so those fields cannot
 * be private: setPresenter assigns imageLoader and setEventListener assigns navigator.
 */
package es.pelrevia.rentabilibar.presentation.widget;

import app.navigation2.Navigator;

public final class PelreviaToolbarFieldSetter {
  public static void setPresenter(PelreviaToolbar instance, ImageLoader fieldValue) {
    instance.imageLoader = fieldValue;
  }

  public static void setEventListener(PelreviaToolbar instance, Navigator fieldValue) {
    instance.navigator = fieldValue;
  }
}
