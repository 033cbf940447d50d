/*
 * Creates a HomePresenter from six interactors, passing them to its constructor in the same order.
 */
package app.home;

import app.model4.Shortcuts;
import app.model6.LocalsResult;
import app.usecases.GetCachedDetailsInteractor;
import app.usecases.GetCachedLocalsInteractor;
import app.usecases.GetProfileInfoInteractor;
import app.usecases.GetShortcutsUseCase;
import app.usecases.HomepageUseCase;

public final class PresenterFactory
{
    /**
     * Two parameters share the type GetCachedDetailsInteractor, so swapping
     * cachedDetailsInteractor and cachedLocalDetailsInteractor would still compile. The first
     * fills the first constructor slot and the second the fourth.
     */
    public static HomePresenter create(GetCachedDetailsInteractor cachedDetailsInteractor, GetCachedLocalsInteractor<LocalsResult> cachedLocalsInteractor, HomepageUseCase homepageInteractor, GetCachedDetailsInteractor cachedLocalDetailsInteractor, GetShortcutsUseCase<Shortcuts> shortcutsInteractor, GetProfileInfoInteractor profileInfoInteractor)
    {
        return new HomePresenter(cachedDetailsInteractor, cachedLocalsInteractor, homepageInteractor, cachedLocalDetailsInteractor, shortcutsInteractor, profileInfoInteractor);
    }
}
