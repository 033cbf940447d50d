/*
 * Static setters that assign a navigator and a presenter directly to a LocalSelectorDialog's
 * fields, with no checks.
 */
package es.pelrevia.rentabilibar.presentation.local;

import app.navigation2.Navigator;

public final class LocalSelectorFragmentMembers {
  public static void injectRouter(LocalSelectorDialog instance, Navigator router) {
    instance.navigator = router;
  }

  public static void injectPresenter(LocalSelectorDialog instance, LocalPresenter<LocalDialogView> presenter) {
    instance.presenter = presenter;
  }
}
