/*
 * Writes collaborators straight into HomeFragment's fields, one static method per field, with no
 * null checks, so HomeFragment must expose those fields to this package.
 */
package app.home;

import app.navigation2.Navigator;
import app.ui2.DialogHelper;
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class FieldInjectors
{
    public static void injectWidget(HomeFragment homeFragment, ImageLoader imageLoader)
    {
        homeFragment.imageLoader = imageLoader;
    }

    public static void injectFormatter(HomeFragment homeFragment, DialogHelper formatter)
    {
        homeFragment.formatter = formatter;
    }

    /**
     * Assigns the Navigator to the navigator field; calling it again simply overwrites the earlier
     * value.
     */
    public static void injectTracker(HomeFragment homeFragment, Navigator navigator)
    {
        homeFragment.navigator = navigator;
    }

    public static void injectPresenter(HomeFragment homeFragment, HomePresenter presenter)
    {
        homeFragment.presenter = presenter;
    }
}
