/*
 * Assigns four collaborators of a ContactUnauthTabFragment directly to its fields: the image
 * loader, the dialog helper, the navigator and the presenter. Each setter overwrites its field
 * with whatever value it is given, null included, without any check.
 */
package contact.unauth;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;
import app.navigation2.Navigator;
import app.ui2.DialogHelper;

public final class FragmentFieldSetter
{
    public static void setWidget(ContactUnauthTabFragment target, ImageLoader widget)
    {
        target.imageLoader = widget;
    }

    public static void setViewModel(ContactUnauthTabFragment target, DialogHelper viewModel)
    {
        target.modalDialog = viewModel;
    }

    public static void setNavigator(ContactUnauthTabFragment target, Navigator navigator)
    {
        target.navigator = navigator;
    }

    public static void setListener(ContactUnauthTabFragment target, ContactIssuePresenter listener)
    {
        target.presenter = listener;
    }
}
