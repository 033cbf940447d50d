/*
 * Static setters that store each dependency straight into an InvitationsFragment field, one field
 * per method. Because they assign the fields directly, those fields must stay reachable from
 * app.ui.
 */
package app.ui;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;
import app.ui2.DialogHelper;
import app.navigation2.Navigator;

public final class FieldInjector {
    public static void injectWidget(InvitationsFragment instance, ImageLoader widget) {
        instance.widget = widget;
    }
    public static void injectDispatcher(InvitationsFragment instance, DialogHelper dispatcher) {
        instance.navigator = dispatcher;
    }
    public static void injectAnalytics(InvitationsFragment instance, Navigator analytics) {
        instance.analytics2 = analytics;
    }
    public static void injectPresenter(InvitationsFragment instance, InvitationsPresenter presenter) {
        instance.presenter = presenter;
    }

}
