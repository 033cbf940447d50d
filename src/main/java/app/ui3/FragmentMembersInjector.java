package app.ui3;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;
import app.ui2.DialogHelper;
import app.navigation2.Navigator;

/**
 * Each setter assigns a field directly, so those fields on PremiseDialogFragment must stay
 * non-private and in this package.
 */
public final class FragmentMembersInjector {

    public static void injectWidget(PremiseDialogFragment instance, ImageLoader widget) {
        instance.imageLoader = widget;
    }

    public static void injectHelper(PremiseDialogFragment instance, DialogHelper helper) {
        instance.dialogHelper = helper;
    }


    public static void injectCoordinator(PremiseDialogFragment instance, Navigator coordinator) {
        instance.navigator = coordinator;
    }

    /**
     * Stores the repository exactly as given; null is not rejected.
     */
    public static void injectRepository(PremiseDialogFragment instance, PremiseRepository repository) {
        instance.repository = repository;
    }

}
