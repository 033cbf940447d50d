/*
 * Supplies the dependencies of the gift screens as default methods that a DI component inherits by
 * extending this interface together with the generated injector interfaces it overrides. Every
 * method reads the app-wide objects through graph(), builds new use cases and a new presenter on
 * each call, and hands them to the screen either through static field-injector helpers or by
 * direct field assignment. Activities are first passed to graph().injectBase so their base members
 * are set before the screen's own; fragments get no such base step here. Repositories come from
 * the private gifts() helper, which runs its factory again on every call.
 */
package app.di;

import api.RecordApi;

import app.repository.GiftRepository;
import app.ui.common.StringsProvider;
import app.usecases.GetCachedLocalsInteractor;
import app.usecases.GetGiftDetailInteractor;
import app.usecases.GetGiftDetailInteractor2;
import app.usecases.GetGiftUseCase;
import app.usecases.GetProfileInfoInteractor;
import app.usecases.GetUserInteractor;
import app.usecases.RedeemGiftInteractor;
import app.usecases.SendAnalyticInteractor;

import es.pelrevia.rentabilibar.presentation.home.gifts.detail.GiftDetailActivity;
import es.pelrevia.rentabilibar.presentation.home.gifts.detail.GiftDetailActivityInjector;
import es.pelrevia.rentabilibar.presentation.home.gifts.detail.GiftDetailMembersInjector;
import es.pelrevia.rentabilibar.presentation.home.gifts.detail.GiftDetailPresenter;
import es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift.RedeemGiftActivity;
import es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift.RedeemGiftActivityInjector;
import es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift.RedeemGiftFieldInjector;
import es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift.RedeemGiftPresenter;
import es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsFilterActivity;
import es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsFilterActivityInjector;
import es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsListFragment;
import es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsListFragmentFieldInjector;
import es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsListFragmentInjector;
import es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsListPresenter;
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFilterActivity;
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFilterActivityInjector;
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFragment;
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFragmentFieldInjector;
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFragmentInjector;
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsPresenter;
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail.MyGiftDetailActivity;
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail.MyGiftDetailActivityInjections;
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail.MyGiftDetailActivityInjector;

import kn.GiftsFragment;
import kn.GiftsPresenter;

/**
 * Injects the screens of the gift catalogue, my gifts and redeeming.
 */
interface GiftsInjections extends ScreenScope, GiftsListFragmentInjector, MyGiftsFragmentInjector,
    GiftsFilterActivityInjector, MyGiftsFilterActivityInjector, GiftDetailActivityInjector,
    RedeemGiftActivityInjector, MyGiftDetailActivityInjector {

  /** The gifts repository (RepositoryModule's RecordApi binding). */
  private RecordApi gifts() {
    // Builds a new RepositoryModule on each call and passes it, with the backend API from graph(),
    // to the factory; nothing here keeps the result, so each use case below is given the return of
    // its own call.
    return app.di2.SearchUseCaseFactory.provideSearchUseCase(new app.di2.RepositoryModule(), graph().backendApi());
  }

  /** The tabs of the gifts section: a plain fragment, injected by its activity's component. */
  default void inject(GiftsFragment fragment) {
    // Plain field assignment: unlike the overridden methods below, this one writes the fragment's
    // fields directly instead of going through a generated injector helper.
    fragment.navigator = graph().navigator();
    fragment.presenter = new GiftsPresenter(
        new GetCachedLocalsInteractor<>(graph().accountApi()),
        new GetGiftUseCase<>(gifts()));
  }

  @Override
  default void injectFragment(GiftsListFragment fragment) {
    // The navigator and image loader come from the graph, while the presenter below is new for
    // this fragment, and its StringsProvider wraps the context from graph().
    GiftsListFragmentFieldInjector.injectNavigator(fragment, graph().navigator());
    GiftsListFragmentFieldInjector.injectWidget(fragment, graph().imageLoader());
    GiftsListFragmentFieldInjector.injectPresenter(fragment, new GiftsListPresenter(
        new GetCachedLocalsInteractor<>(graph().accountApi()),
        new GetGiftDetailInteractor2<>(gifts()),
        new StringsProvider(graph().context())));
  }

  @Override
  default void injectFragment(MyGiftsFragment fragment) {
    MyGiftsFragmentFieldInjector.injectNavigator(fragment, graph().navigator());
    MyGiftsFragmentFieldInjector.injectWidget(fragment, graph().imageLoader());
    // MyGiftsPresenter takes no collaborators, so this screen needs no repository or account
    // access from the graph.
    MyGiftsFragmentFieldInjector.injectPresenter(fragment, new MyGiftsPresenter());
  }

  @Override
  default void injectActivity(GiftsFilterActivity activity) {
    // The filter screens get only their base members; no presenter or widget is injected for them
    // here.
    graph().injectBase(activity);
  }

  @Override
  default void injectActivity(MyGiftsFilterActivity activity) {
    graph().injectBase(activity);
  }

  @Override
  default void injectGiftDetailActivity(GiftDetailActivity activity) {
    graph().injectBase(activity);
    GiftDetailMembersInjector.injectWidget(activity, graph().imageLoader());
    // The presenter receives five interactors: cached locals and redeeming both use
    // graph().accountApi(), the user and profile lookups both use graph().userApi(), and redeeming
    // also gets its own gifts() result.
    GiftDetailMembersInjector.injectPresenter(activity, new GiftDetailPresenter(
        new GetCachedLocalsInteractor<>(graph().accountApi()),
        new SendAnalyticInteractor<>(graph().analyticsLookup()),
        new GetUserInteractor<>(graph().userApi(), graph().sessionManager()),
        new RedeemGiftInteractor(gifts(), graph().accountApi()),
        new GetProfileInfoInteractor<>(graph().userApi(), graph().accountApi(), graph().sessionState())));
  }

  @Override
  default void injectActivity(RedeemGiftActivity activity) {
    graph().injectBase(activity);
    // RedeemGiftInteractor is built the same way as for the gift detail screen but as a separate
    // object, so the two screens hold no interactor in common.
    RedeemGiftFieldInjector.injectPresenter(activity, new RedeemGiftPresenter(
        new RedeemGiftInteractor(gifts(), graph().accountApi())));
  }

  @Override
  default void injectActivity(MyGiftDetailActivity activity) {
    graph().injectBase(activity);
    MyGiftDetailActivityInjections.setWidget(activity, graph().imageLoader());
    // Written with its full package because the imported GiftDetailPresenter is a different class
    // used by the catalogue detail screen; this one only receives GetGiftDetailInteractor over
    // gifts().
    MyGiftDetailActivityInjections.setPresenter(activity, new es.pelrevia.rentabilibar.presentation.home.gifts
        .mygifts.detail.GiftDetailPresenter(new GetGiftDetailInteractor<>(gifts())));
  }
}
