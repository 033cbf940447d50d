/*
 * Assigns a HomeDependencyFactory directly to HomePresenter's homeDependencyFactory field, without
 * checks.
 */
package app.home;

import app.session.HomeDependencyFactory;

public final class HandlerInjector
{
    public static void injectHandler(HomePresenter presenter, HomeDependencyFactory navigator)
    {
        presenter.homeDependencyFactory = navigator;
    }
}
