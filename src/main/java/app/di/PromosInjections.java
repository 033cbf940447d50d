/*
 * Injects the promotions list, the promotion detail variants, pincode entry and the pincode
 * success screen. Two private methods ask the factories for the promotions and pincode
 * repositories. Four more build the interactors most presenters share: cached locals, joining a
 * promotion, analytics and the current user. Each helper builds new objects on every call, so one
 * injection can hold several repositories from separate factory calls. Activity injectors call
 * graph().injectBase before their own setters; fragments get only direct field assignments or an
 * image loader.
 */
package app.di;

import api.PolicyApi;
import api.TransferApi;

import app.model4.DomainModel;
import app.model4.UserModel;
import app.model6.JoinPromoResult;
import app.model6.LinkInfo;
import app.model6.LocalsResult;
import app.promos.HiltSupportFragmentInjector;
import app.promos.NewsPromosFragment;
import app.ui.common.StringsProvider;
import app.usecases.GetCachedLocalsInteractor;
import app.usecases.GetPromoDetailInteractor;
import app.usecases.GetUserInteractor;
import app.usecases.JoinPromoInteractor;
import app.usecases.PinCodeValidateUseCase;
import app.usecases.PromoByLocalIdUseCase;
import app.usecases.RequestKitInteractor;
import app.usecases.SendAnalyticInteractor;
import app.usecases.SendDataPromoPincodeInteractor;

import es.pelrevia.rentabilibar.presentation.home.promos.detail.activation.ActivationPromoDetailActivity;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.activation.ActivationPromoDetailInjections;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.activation.ActivationPromoDetailInjector;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.activation.PromoActivationPresenter;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.activities.PromoMicroplanActivity;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.activities.PromoMicroplanInjector;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.consume.ConsumePromoDetailActivity;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.consume.ConsumePromoDetailActivityInjections;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.consume.ConsumePromoDetailActivityInjector;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.consume.ConsumePromoDetailFragment;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.consume.ConsumePromoDetailFragmentInjections;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.consume.ConsumePromoDetailFragmentInjector;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.consume.PromoDetailPresenter;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.microplan.MicroplanPromoDetailActivity;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.microplan.MicroplanPromoDetailInjector;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.microplan.MicroplanPromoDetailMembers;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.microplan.MicroplanPromoPresenter;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.pincodesuccess.PincodeSuccessActivity;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.pincodesuccess.PincodeSuccessInjector;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.pincodesuccess.PincodeSuccessMembers;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.pincodesuccess.PincodeSuccessPresenter;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.shake.ShakeAnimationActivity;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.shake.ShakeAnimationInjector;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.shake.ShakeAnimationMembers;
import es.pelrevia.rentabilibar.presentation.home.promos.detail.shake.ShakeAnimationPresenter;
import es.pelrevia.rentabilibar.presentation.home.promos.order.PromoOrderActivity;
import es.pelrevia.rentabilibar.presentation.home.promos.order.PromoOrderInjector;
import es.pelrevia.rentabilibar.presentation.home.promos.order.PromoOrderMembers;
import es.pelrevia.rentabilibar.presentation.home.promos.order.PromoOrderPresenter;
import es.pelrevia.rentabilibar.presentation.pincode.PinCodeActivity;
import es.pelrevia.rentabilibar.presentation.pincode.PinCodeInjector;
import es.pelrevia.rentabilibar.presentation.pincode.PinCodeMembersInjector;
import es.pelrevia.rentabilibar.presentation.pincode.PinCodePresenter;

import hilt.fragment.ActivatedPromosFragment;
import hilt.fragment.FragmentInjector;

import promos.PromosFragment;
import promos.PromosPresenter;
import promos2.CompletedPromosFragment;

/**
 * Injects the screens of promotions, their details and the pincode.
 */
interface PromosInjections extends ScreenScope, HiltSupportFragmentInjector, FragmentInjector,
    ActivationPromoDetailInjector, ConsumePromoDetailActivityInjector, ConsumePromoDetailFragmentInjector,
    PromoMicroplanInjector, MicroplanPromoDetailInjector, PincodeSuccessInjector, ShakeAnimationInjector, PromoOrderInjector, PinCodeInjector {

  /** The promotions repository (RepositoryModule's TransferApi binding). */
  private TransferApi promos() {
    // Each call constructs a new RepositoryModule and asks the factory again with only the backend
    // API, so repeated promos() calls within one injection share nothing through this code.
    return app.di2.SyncUseCaseFactory.provideSyncUseCase(new app.di2.RepositoryModule(), graph().backendApi());
  }

  /** The pincode repository (RepositoryModule's PolicyApi binding). */
  private PolicyApi pincodes() {
    // This is built like promos(), with a new RepositoryModule per call, but through
    // ExportUseCaseFactory.
    return app.di2.ExportUseCaseFactory.provideExportUseCase(new app.di2.RepositoryModule(), graph().backendApi());
  }

  /**
   * The LocalsResult return type fixes the diamond's type argument, so every promotions presenter
   * receives a GetCachedLocalsInteractor of LocalsResult.
   */
  private GetCachedLocalsInteractor<LocalsResult> cachedLocals() {
    return new GetCachedLocalsInteractor<>(graph().accountApi());
  }

  /**
   * Joining needs both the promotions repository and the account API. Every call builds a fresh
   * interactor and a fresh repository through promos().
   */
  private JoinPromoInteractor<JoinPromoResult> joinPromo() {
    return new JoinPromoInteractor<>(promos(), graph().accountApi());
  }

  /**
   * Analytics go through the graph's analytics lookup, the same source ProductsPresenter uses.
   */
  private SendAnalyticInteractor<DomainModel> analytics() {
    return new SendAnalyticInteractor<>(graph().analyticsLookup());
  }

  /**
   * The user interactor combines the user API with the session manager, with UserModel as its type
   * argument.
   */
  private GetUserInteractor<UserModel> user() {
    return new GetUserInteractor<>(graph().userApi(), graph().sessionManager());
  }

  /** The promotions list of the home shell (injected by the base fragment by reflection). */
  default void inject(PromosFragment fragment) {
    // The two promotion use cases each get their own promos() result, alongside the cached locals.
    fragment.presenter = new PromosPresenter(cachedLocals(), new PromoByLocalIdUseCase(promos()),
        new GetPromoDetailInteractor(promos()));
    fragment.navigator = graph().navigator();
  }

  @Override
  default void inject(NewsPromosFragment fragment) {
    // The news-promotions fragment needs only an image loader; it gets no presenter from here.
    fragment.imageLoader = graph().imageLoader();
  }

  @Override
  default void injectFragment(ActivatedPromosFragment fragment) {
    fragment.imageLoader = graph().imageLoader();
  }

  /** The completed tab (a plain base fragment, injected by reflection). */
  default void inject(CompletedPromosFragment fragment) {
    // This fragment gets the same single member as the other promotion tab fragments.
    fragment.imageLoader = graph().imageLoader();
  }

  @Override
  default void injectActivationPromoDetail(ActivationPromoDetailActivity activity) {
    graph().injectBase(activity);
    ActivationPromoDetailInjections.injectWidget(activity, graph().imageLoader());
    // promos() is reached three times here, through joinPromo(), GetPromoDetailInteractor and
    // RequestKitInteractor, so the presenter holds three separately obtained repositories.
    // StringsProvider wraps the graph's context to supply the presenter's text.
    ActivationPromoDetailInjections.injectPresenter(activity, new PromoActivationPresenter(joinPromo(),
        cachedLocals(), analytics(), new GetPromoDetailInteractor(promos()), user(),
        new RequestKitInteractor(promos()), new StringsProvider(graph().context())));
  }

  @Override
  default void injectConsumePromoDetail(ConsumePromoDetailActivity activity) {
    graph().injectBase(activity);
    ConsumePromoDetailActivityInjections.injectWidget(activity, graph().imageLoader());
    // These are the same seven arguments, in the same order, as the activation detail, but for a
    // PromoDetailPresenter; keep the two argument lists in step when a collaborator is added.
    ConsumePromoDetailActivityInjections.injectPresenter(activity, new PromoDetailPresenter(joinPromo(),
        cachedLocals(), analytics(), new GetPromoDetailInteractor(promos()), user(),
        new RequestKitInteractor(promos()), new StringsProvider(graph().context())));
  }

  @Override
  default void injectConsumePromoDetailFragment(ConsumePromoDetailFragment fragment) {
    // The detail fragment gets only its widget; the presenter is set on
    // ConsumePromoDetailActivity.
    ConsumePromoDetailFragmentInjections.injectWidget(fragment, graph().imageLoader());
  }

  /** The microplan detail base's own injector (BaseActivity lists it); PromoMicroplanActivity injects through injectPromoMicroplan. */
  @Override
  default void injectActivity(MicroplanPromoDetailActivity activity) {
    graph().injectBase(activity);
    MicroplanPromoDetailMembers.setWidget(activity, graph().imageLoader());
    // Unlike the two other detail presenters, the microplan one takes no GetPromoDetailInteractor.
    MicroplanPromoDetailMembers.setViewModel(activity, new MicroplanPromoPresenter(joinPromo(), cachedLocals(),
        analytics(), user(), new RequestKitInteractor(promos()), new StringsProvider(graph().context())));
  }

  @Override
  default void injectPromoMicroplan(PromoMicroplanActivity activity) {
    graph().injectBase(activity);
    MicroplanPromoDetailMembers.setWidget(activity, graph().imageLoader());
    // This is identical to the MicroplanPromoDetailActivity injector above and uses the same
    // MicroplanPromoDetailMembers setters, so both routes give a microplan screen the same
    // members; a change to one belongs in the other.
    MicroplanPromoDetailMembers.setViewModel(activity, new MicroplanPromoPresenter(joinPromo(), cachedLocals(),
        analytics(), user(), new RequestKitInteractor(promos()), new StringsProvider(graph().context())));
  }

  @Override
  default void injectActivity(PincodeSuccessActivity activity) {
    graph().injectBase(activity);
    // The presenter is built from the cached locals, the user, and a
    // SendDataPromoPincodeInteractor over a fresh promos() result.
    PincodeSuccessMembers.setViewModel(activity, new PincodeSuccessPresenter(cachedLocals(), user(),
        new SendDataPromoPincodeInteractor<>(promos())));
  }

  @Override
  default void injectActivity(ShakeAnimationActivity activity) {
    graph().injectBase(activity);
    ShakeAnimationMembers.setWidget(activity, graph().imageLoader());
    // The shake screen needs only the join interactor.
    ShakeAnimationMembers.setViewModel(activity, new ShakeAnimationPresenter(joinPromo()));
  }

  @Override
  default void injectActivity(PromoOrderActivity activity) {
    graph().injectBase(activity);
    PromoOrderMembers.setWidget(activity, graph().imageLoader());
    // The order screen's presenter takes no promotions repository, only the cached locals and the
    // user.
    PromoOrderMembers.setViewModel(activity, new PromoOrderPresenter(cachedLocals(), user()));
  }

  @Override
  default void inject(PinCodeActivity activity) {
    graph().injectBase(activity);
    // Pincode validation is the only use of the pincode repository here, paired with the account
    // API.
    PinCodeMembersInjector.injectViewModelFactory(activity, new PinCodePresenter(cachedLocals(),
        new PinCodeValidateUseCase<>(pincodes(), graph().accountApi())));
    // The navigator slot receives the graph's dialog helper and is set after the presenter.
    PinCodeMembersInjector.injectNavigator(activity, graph().dialogHelper());
  }
}
