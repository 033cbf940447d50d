package app.ui3;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;
import app.ui2.DialogHelper;
import app.navigation2.Navigator;

/**
 * Each setter assigns a field directly, so those fields on InvitationsFragment must stay
 * non-private and in this package.
 */
public final class FragmentMembersInjector {

    public static void injectWidget(InvitationsFragment instance, ImageLoader widget) {
        instance.widget = widget;
    }

    public static void injectHelper(InvitationsFragment instance, DialogHelper helper) {
        instance.modalDialog = helper;
    }


    public static void injectCoordinator(InvitationsFragment instance, Navigator coordinator) {
        instance.navigator = coordinator;
    }

    /**
     * Stores the presenter exactly as given; null is not rejected.
     */
    public static void injectRepository(InvitationsFragment instance, InvitationsPresenter repository) {
        instance.presenter = repository;
    }

}
