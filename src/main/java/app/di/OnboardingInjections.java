/*
 * Wires the onboarding screens (tutorial, login, web sign-in and local selection) from the shared
 * graph. Activities first receive their base members through injectBase, then a presenter built
 * from interactors over the session state, session manager, account API and user API. Both login
 * screens share loginInteractor(), so a change to how a login is built affects both. The local
 * selector activity and dialog build the same trio of interactors over the account API but wrap
 * them in different presenters.
 */
package app.di;

import app.common.BiometricAuthenticator;
import app.usecases.GetCachedLocalsInteractor;
import app.usecases.HasActiveSessionUseCase;
import app.usecases.InitialStatusInteractor;
import app.usecases.LoginInteractor;
import app.usecases.SaveLocalDetailInteractor;
import app.usecases.SaveLocalsInteractor;
import app.usecases.SessionUseCase;

import es.pelrevia.rentabilibar.presentation.local.LocalPresenter;
import es.pelrevia.rentabilibar.presentation.local.LocalSelectorActivity;
import es.pelrevia.rentabilibar.presentation.local.LocalSelectorActivityInjector;
import es.pelrevia.rentabilibar.presentation.local.LocalSelectorDialog;
import es.pelrevia.rentabilibar.presentation.local.LocalSelectorFragmentInjector;
import es.pelrevia.rentabilibar.presentation.local.LocalSelectorFragmentMembers;
import es.pelrevia.rentabilibar.presentation.local.LocalSelectorMembers;
import es.pelrevia.rentabilibar.presentation.local.LocalSelectorPresenter;
import es.pelrevia.rentabilibar.presentation.login.LoginActivity;
import es.pelrevia.rentabilibar.presentation.login.LoginInjector;
import es.pelrevia.rentabilibar.presentation.login.LoginMembersInjector;
import es.pelrevia.rentabilibar.presentation.login.LoginPresenter;
import es.pelrevia.rentabilibar.presentation.login.salesforce.SalesforceLoginActivity;
import es.pelrevia.rentabilibar.presentation.login.salesforce.SalesforceLoginInjector;
import es.pelrevia.rentabilibar.presentation.login.salesforce.SalesforceLoginMembersInjector;
import es.pelrevia.rentabilibar.presentation.login.salesforce.SalesforceLoginPresenter;
import es.pelrevia.rentabilibar.presentation.tutorial.TutorialActivity;
import es.pelrevia.rentabilibar.presentation.tutorial.TutorialActivityInjector;
import es.pelrevia.rentabilibar.presentation.tutorial.TutorialFragment;
import es.pelrevia.rentabilibar.presentation.tutorial.TutorialFragmentInjector;

/**
 * Injects the screens of age gate, tutorial, login, web sign-in, local selector.
 */
interface OnboardingInjections extends ScreenScope, TutorialActivityInjector, TutorialFragmentInjector,
    LoginInjector, SalesforceLoginInjector, LocalSelectorActivityInjector, LocalSelectorFragmentInjector {

  @Override
  default void inject(TutorialActivity activity) {
    graph().injectBase(activity);
  }

  /**
   * The tutorial pages declare no injected members.
   */
  @Override
  default void inject(TutorialFragment fragment) {
  }

  @Override
  default void inject(LoginActivity activity) {
    AppComponentHolder graph = graph();
    // Base members go in before the screen's own members, the same order every activity injector
    // here follows.
    graph.injectBase(activity);
    LoginMembersInjector.injectNavigator(activity, graph.navigator());
    // The startup check needs the feature flags as well as the session state and both APIs. The
    // session manager reaches SessionUseCase, HasActiveSessionUseCase and, through
    // loginInteractor(), the login itself.
    LoginMembersInjector.injectViewModelFactory(activity, new LoginPresenter(
        new InitialStatusInteractor<>(graph.sessionState(), graph.flagHolder(), graph.accountApi(), graph.userApi()),
        loginInteractor(),
        new SessionUseCase<>(graph.sessionManager()),
        new HasActiveSessionUseCase<>(graph.sessionManager())));
    // The authenticator is assigned directly rather than through the members injector, and a new
    // one is built per activity because it takes the activity itself.
    activity.biometricUtils = new BiometricAuthenticator(activity);
  }

  @Override
  default void inject(SalesforceLoginActivity activity) {
    graph().injectBase(activity);
    // The web sign-in screen gets only the login interactor: no navigator and none of the
    // startup-status or session use cases the login screen has.
    SalesforceLoginMembersInjector.injectViewModelFactory(activity, new SalesforceLoginPresenter(loginInteractor()));
  }

  @Override
  default void inject(LocalSelectorActivity activity) {
    graph().injectBase(activity);
    LocalSelectorMembers.injectPresenter(activity, new LocalSelectorPresenter(
        new GetCachedLocalsInteractor<>(graph().accountApi()),
        new SaveLocalsInteractor<>(graph().accountApi()),
        new SaveLocalDetailInteractor<>(graph().accountApi())));
  }

  @Override
  default void inject(LocalSelectorDialog fragment) {
    LocalSelectorFragmentMembers.injectRouter(fragment, graph().navigator());
    // The dialog gets the same three interactors as the activity but wraps them in LocalPresenter
    // and gets a router. Like the other fragments here, it skips injectBase.
    LocalSelectorFragmentMembers.injectPresenter(fragment, new LocalPresenter<>(
        new GetCachedLocalsInteractor<>(graph().accountApi()),
        new SaveLocalsInteractor<>(graph().accountApi()),
        new SaveLocalDetailInteractor<>(graph().accountApi())));
  }

  /**
   * The login of both login screens: the session from the sign-in tokens, then the user and the locals.
   */
  private <T> LoginInteractor<T> loginInteractor() {
    AppComponentHolder graph = graph();
    // The type parameter is left to the caller's target type, so each login presenter takes a
    // LoginInteractor of whatever result type it declares.
    return new LoginInteractor<>(graph.sessionState(), graph.accountApi(), graph.userApi(), graph.sessionManager());
  }
}
