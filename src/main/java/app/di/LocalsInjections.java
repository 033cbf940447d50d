/*
 * Supplies the dependencies of the locals, validation, member-get-member, user management and
 * profile screens, and of the invitation and member fragments, as default methods a DI component
 * inherits. Private helpers keep repeated construction in one place: two repositories built from a
 * new RepositoryModule, generic builders for the cached-locals and profile-info interactors whose
 * type argument is inferred at each call, and a builder for the member-get-member presenter. The
 * interactor and presenter helpers create a new object per call, so no two presenters share one.
 * Activities get their base members through graph().injectBase before their own fields; fragments
 * get theirs by direct assignment or through generated helpers.
 */
package app.di;

import api.ItemApi;
import api.ProfileApi;

import app.di2.BannerUseCaseFactory;
import app.di2.RepositoryModule;
import app.di2.SyncRepositoryFactory;
import app.invitation.QrCodeFragment;
import app.invitations.adapters.TrackingFieldInjector;
import app.invitations.adapters.TrackingInjector;
import app.invitations.adapters.UsersListFragment;
import app.invitations.adapters.UsersManagementPresenter;
import app.locals.ValidatedLocalsFragment;
import app.locals.ValidatedLocalsPresenter;
import app.ui.FieldInjector;
import app.ui.FragmentInjector;
import app.ui3.FragmentMembersInjector;
import app.ui3.GeneratedInjector;
import app.unvalidated.UnvalidatedLocalsFragment;
import app.usecases.CampaignUseCase;
import app.usecases.CifCheckUseCase;
import app.usecases.CifUseCase;
import app.usecases.DeleteAccountInteractor;
import app.usecases.GetCachedDetailsInteractor;
import app.usecases.GetCachedLocalsInteractor;
import app.usecases.GetProfileInfoInteractor;
import app.usecases.GetUserByIdUseCase;
import app.usecases.GetUserInteractor;
import app.usecases.GetUserLocalUseCase;
import app.usecases.InvitationDetailUseCase;
import app.usecases.InvitationUseCase;
import app.usecases.LogoutInteractor;
import app.usecases.SetBiometricInteractor;
import app.usecases.UpdateLocalModelUseCase;
import app.usecases.UpdateLocalUserUseCase;
import app.usecases.UpdateUserByIdUseCase;
import app.usecases.UpdateUserProfileInteractor;
import app.usecases.UpdateUserSettingsUseCase;
import app.usecases.UsersManagementUseCase;

import es.pelrevia.rentabilibar.presentation.locals.LocalsActivity;
import es.pelrevia.rentabilibar.presentation.locals.LocalsActivityInjector;
import es.pelrevia.rentabilibar.presentation.locals.LocalsActivityMembers;
import es.pelrevia.rentabilibar.presentation.locals.LocalsPresenter;
import es.pelrevia.rentabilibar.presentation.locals.cif.LocalCifActivity;
import es.pelrevia.rentabilibar.presentation.locals.cif.LocalCifActivityInjector;
import es.pelrevia.rentabilibar.presentation.locals.cif.LocalCifActivityMembers;
import es.pelrevia.rentabilibar.presentation.locals.cif.LocalCifPresenter;
import es.pelrevia.rentabilibar.presentation.locals.detail.LocalDetailActivity;
import es.pelrevia.rentabilibar.presentation.locals.detail.LocalDetailActivityInjector;
import es.pelrevia.rentabilibar.presentation.locals.detail.LocalDetailActivityMembers;
import es.pelrevia.rentabilibar.presentation.locals.detail.LocalDetailPresenter;
import es.pelrevia.rentabilibar.presentation.locals.validation.ValidationActivity;
import es.pelrevia.rentabilibar.presentation.locals.validation.ValidationActivityInjector;
import es.pelrevia.rentabilibar.presentation.locals.validation.ValidationActivityMembers;
import es.pelrevia.rentabilibar.presentation.locals.validation.ValidationPresenter;
import es.pelrevia.rentabilibar.presentation.member.MemberGetMemberActivity;
import es.pelrevia.rentabilibar.presentation.member.MemberGetMemberInjector;
import es.pelrevia.rentabilibar.presentation.member.MemberGetMemberMembersInjector;
import es.pelrevia.rentabilibar.presentation.member.MemberGetMemberPresenter;
import es.pelrevia.rentabilibar.presentation.profile.ProfileActivity;
import es.pelrevia.rentabilibar.presentation.profile.ProfileInjector;
import es.pelrevia.rentabilibar.presentation.profile.ProfileMembersInjector;
import es.pelrevia.rentabilibar.presentation.profile.ProfilePresenter;
import es.pelrevia.rentabilibar.presentation.profile.SalesforceProfileActivity;
import es.pelrevia.rentabilibar.presentation.profile.SalesforceProfileInjector;
import es.pelrevia.rentabilibar.presentation.userManagement.UserManagementActivity;
import es.pelrevia.rentabilibar.presentation.userManagement.UserManagementActivityInjector;
import es.pelrevia.rentabilibar.presentation.userManagement.UserManagementFieldSetter;
import es.pelrevia.rentabilibar.presentation.userManagement.UserManagementPresenter;

import invitations.MemberListFragment;

/**
 * Injects the screens of locals, members, users and the profile.
 */
interface LocalsInjections extends ScreenScope, LocalsActivityInjector, LocalDetailActivityInjector,
    LocalCifActivityInjector, ValidationActivityInjector, MemberGetMemberInjector, UserManagementActivityInjector,
    ProfileInjector, SalesforceProfileInjector, GeneratedInjector, FragmentInjector, TrackingInjector {

  /** The users and invitations of a local (RepositoryModule's ItemApi binding). */
  private ItemApi premiseRepository() {
    // Built from the app database, backend API and context; the invitation and user-management
    // fragments call it once per use case.
    return BannerUseCaseFactory.provideBannerUseCase(new RepositoryModule(), graph().appDatabase(),
        graph().backendApi(), graph().context());
  }

  /** The member-get-member invitations (RepositoryModule's ProfileApi binding). */
  private ProfileApi invitationRepository() {
    // Takes the same four inputs as premiseRepository() but goes through a different factory; only
    // the QR code and member list fragments use it.
    return SyncRepositoryFactory.provideSyncRepository(new RepositoryModule(), graph().appDatabase(),
        graph().backendApi(), graph().context());
  }

  /**
   * T is inferred from the parameter type of the constructor the result is passed to, so this one
   * helper fits every presenter below.
   */
  private <T> GetCachedLocalsInteractor<T> cachedLocals() {
    return new GetCachedLocalsInteractor<>(graph().accountApi());
  }

  /**
   * Same inference as cachedLocals(); the interactor reads the user API, account API and session
   * state together.
   */
  private <T> GetProfileInfoInteractor<T> profileInfo() {
    return new GetProfileInfoInteractor<>(graph().userApi(), graph().accountApi(), graph().sessionState());
  }

  private MemberGetMemberPresenter memberGetMemberPresenter() {
    // Shared by MemberGetMemberActivity and MemberListFragment; each call builds a new presenter,
    // so the two screens never hold the same object.
    return new MemberGetMemberPresenter(new GetCachedDetailsInteractor<>(graph().accountApi()), cachedLocals());
  }

  @Override
  default void inject(LocalsActivity activity) {
    graph().injectBase(activity);
    // The locals list presenter needs only the cached locals.
    LocalsActivityMembers.injectPresenter(activity, new LocalsPresenter(cachedLocals()));
  }

  @Override
  default void inject(LocalDetailActivity activity) {
    graph().injectBase(activity);
    // UpdateLocalModelUseCase works through the account API, the same source the other screens
    // read cached locals from.
    LocalDetailActivityMembers.injectPresenter(activity,
        new LocalDetailPresenter(new UpdateLocalModelUseCase<>(graph().accountApi())));
  }

  @Override
  default void inject(LocalCifActivity activity) {
    graph().injectBase(activity);
    // CifCheckUseCase and CifUseCase both sit on the account API, next to cached locals and
    // profile info.
    LocalCifActivityMembers.injectPresenter(activity, new LocalCifPresenter(cachedLocals(), profileInfo(),
        new CifCheckUseCase<>(graph().accountApi()), new CifUseCase<>(graph().accountApi())));
  }

  @Override
  default void inject(ValidationActivity activity) {
    graph().injectBase(activity);
    // This is the only activity here that also gets a router field, set from the navigator.
    ValidationActivityMembers.injectRouter(activity, graph().navigator());
    ValidationActivityMembers.injectPresenter(activity, new ValidationPresenter(profileInfo()));
  }

  @Override
  default void inject(MemberGetMemberActivity activity) {
    graph().injectBase(activity);
    MemberGetMemberMembersInjector.injectPresenter(activity, memberGetMemberPresenter());
    MemberGetMemberMembersInjector.injectWidget(activity, graph().imageLoader());
  }

  @Override
  default void inject(UserManagementActivity activity) {
    graph().injectBase(activity);
    UserManagementFieldSetter.setPresenter(activity, graph().imageLoader());
    UserManagementFieldSetter.setRouter(activity, new UserManagementPresenter(cachedLocals()));
  }

  @Override
  default void injectProfile(ProfileActivity activity) {
    graph().injectBase(activity);
    // The profile presenter gets profile info, logout, profile update, biometric setting and
    // account deletion; logout takes every session and account source, while the biometric
    // interactor takes only the session manager.
    ProfileMembersInjector.injectPresenter(activity, new ProfilePresenter(profileInfo(),
        new LogoutInteractor<>(graph().sessionState(), graph().userApi(), graph().accountApi(),
            graph().sessionManager()),
        new UpdateUserProfileInteractor<>(graph().userApi()),
        new SetBiometricInteractor<>(graph().sessionManager()),
        new DeleteAccountInteractor<>(graph().userApi())));
  }

  @Override
  default void injectSalesforceProfile(SalesforceProfileActivity activity) {
    graph().injectBase(activity);
    // Beyond its base members this activity gets only the session manager, through a setter rather
    // than a generated field helper.
    activity.setSessionManager(graph().sessionManager());
  }

  default void inject(ValidatedLocalsFragment fragment) {
    // Direct field assignment without a generated helper; the unvalidated list below gets the same
    // navigator and image loader but no presenter.
    fragment.presenter = new ValidatedLocalsPresenter(cachedLocals());
    fragment.widget = graph().imageLoader();
    fragment.navigator = graph().navigator();
  }

  default void inject(UnvalidatedLocalsFragment fragment) {
    fragment.navigator = graph().navigator();
    fragment.widget = graph().imageLoader();
  }

  /** The invitations the user received to join a local. */
  @Override
  default void inject(app.ui3.InvitationsFragment fragment) {
    FragmentMembersInjector.injectWidget(fragment, graph().imageLoader());
    FragmentMembersInjector.injectHelper(fragment, graph().dialogHelper());
    FragmentMembersInjector.injectCoordinator(fragment, graph().navigator());
    // The package prefix keeps this InvitationsFragment and InvitationsPresenter apart from the
    // app.ui ones below; UsersManagementUseCase and UpdateLocalUserUseCase each get their own
    // premiseRepository() result.
    FragmentMembersInjector.injectRepository(fragment, new app.ui3.InvitationsPresenter(cachedLocals(),
        new UsersManagementUseCase<>(premiseRepository()), new UpdateLocalUserUseCase<>(premiseRepository())));
  }

  /** The invitations the user sent that are still pending. */
  @Override
  default void inject(app.ui.InvitationsFragment fragment) {
    FieldInjector.injectWidget(fragment, graph().imageLoader());
    FieldInjector.injectDispatcher(fragment, graph().dialogHelper());
    FieldInjector.injectAnalytics(fragment, graph().navigator());
    // This presenter gets only GetUserByIdUseCase on top of cached locals.
    FieldInjector.injectPresenter(fragment, new app.ui.InvitationsPresenter(cachedLocals(),
        new GetUserByIdUseCase<>(premiseRepository())));
  }

  @Override
  default void inject(UsersListFragment fragment) {
    TrackingFieldInjector.injectRoleLabels(fragment, graph().imageLoader());
    TrackingFieldInjector.injectModalDialog(fragment, graph().dialogHelper());
    TrackingFieldInjector.injectNavigator(fragment, graph().navigator());
    // GetUserLocalUseCase, UpdateUserSettingsUseCase and UpdateUserByIdUseCase each sit on their
    // own premiseRepository() call, with cached locals and cached details beside them.
    TrackingFieldInjector.injectPresenter(fragment, new UsersManagementPresenter(cachedLocals(),
        new GetCachedDetailsInteractor<>(graph().accountApi()), new GetUserLocalUseCase<>(premiseRepository()),
        new UpdateUserSettingsUseCase<>(premiseRepository()), new UpdateUserByIdUseCase<>(premiseRepository())));
  }

  default void inject(QrCodeFragment fragment) {
    // The QR code presenter calls invitationRepository() twice, once for the invitation detail use
    // case and once for the campaign one, and is created before the fragment's helper fields are
    // assigned.
    fragment.presenter = new app.invitation.InvitationPresenter(
        new GetUserInteractor<>(graph().userApi(), graph().sessionManager()),
        new GetCachedDetailsInteractor<>(graph().accountApi()), cachedLocals(),
        new InvitationDetailUseCase<>(invitationRepository()), new CampaignUseCase<>(invitationRepository()));
    fragment.tracker = graph().navigator();
    fragment.imageLoader = graph().imageLoader();
    fragment.modalDialog = graph().dialogHelper();
  }

  default void inject(MemberListFragment fragment) {
    fragment.widget = graph().imageLoader();
    // Written with its package to keep it apart from the two other InvitationsPresenter classes
    // used in this interface.
    fragment.presenter = new invitations.InvitationsPresenter(
        new GetUserInteractor<>(graph().userApi(), graph().sessionManager()),
        new GetCachedDetailsInteractor<>(graph().accountApi()), cachedLocals(),
        new InvitationUseCase<>(invitationRepository()));
    // memberView receives a whole MemberGetMemberPresenter, separate from the fragment's main
    // presenter, and both are built on cached locals.
    fragment.memberView = memberGetMemberPresenter();
    fragment.modalDialog = graph().dialogHelper();
    fragment.navigator = graph().navigator();
  }
}
