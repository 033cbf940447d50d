package app.home;

import app.model4.Homepage;
import app.model4.ProfileModel;
import app.model4.Shortcuts;
import app.model6.LocalDetailsResult;
import app.model6.LocalsResult;
import app.usecases.GetCachedDetailsInteractor;
import app.usecases.GetCachedLocalsInteractor;
import app.usecases.GetProfileInfoInteractor;
import app.usecases.GetShortcutsUseCase;
import app.usecases.HomepageUseCase;
import injection.Factory;

public final class PresenterFactory implements Factory
{
    /**
     * The first and fourth arguments share a type. Keep their order matched to the HomePresenter
     * constructor, since a swap still compiles.
     */
    public static HomePresenter create(GetCachedDetailsInteractor<LocalDetailsResult> cachedDetailsInteractor, GetCachedLocalsInteractor<LocalsResult> cachedLocalsInteractor, HomepageUseCase<Homepage> homepageInteractor, GetCachedDetailsInteractor<LocalDetailsResult> cachedLocalDetailsInteractor, GetShortcutsUseCase<Shortcuts> shortcutsInteractor, GetProfileInfoInteractor<ProfileModel> profileInfoInteractor)
    {
        return new HomePresenter(cachedDetailsInteractor, cachedLocalsInteractor, homepageInteractor, cachedLocalDetailsInteractor, shortcutsInteractor, profileInfoInteractor);
    }
}
