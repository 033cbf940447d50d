/*
 * Supplies the dependencies of the incident, FAQ, help and contact screens as default methods a DI
 * component inherits. Three private helpers build collaborators on demand: issuesRepository() for
 * the incident use cases, fileManager() for resolving URIs to files, and helpRepository(), which
 * itself calls fileManager(). Each inject method pulls shared objects from graph() and assembles a
 * new presenter per call; activities go through graph().injectBase first, while fragments get
 * their fields assigned directly or through the generated field-injector helpers. Several classes
 * share simple names across packages, so those are written with their full package.
 */
package app.di;

import api.StorageApi;
import api.SupportApi;

import app.common.UriFileResolver;
import app.di2.AppModule;
import app.di2.UriFileResolverFactory;
import app.di2.NotificationUseCaseFactory;
import app.di2.PurchaseUseCaseFactory;
import app.di2.RepositoryModule;
import app.faqs.FaqsFragment;
import app.faqs.FaqsPresenter;
import app.issues2.FragmentInjectable;
import app.issues2.IssueTypeFragment;
import app.issues2.IssueTypePresenter;
import app.ui.common.StringsProvider;
import app.ui5.IssueDetailFragment;
import app.ui5.ProblemFragment;
import app.ui5.ServiceIssueDetailFragment;
import app.usecases.CreateIssueUseCase;
import app.usecases.GetCachedDetailsInteractor;
import app.usecases.GetCachedLocalsInteractor;
import app.usecases.GetHelpListUseCase;
import app.usecases.GetHelpUseCase;
import app.usecases.GetUserInteractor;
import app.usecases.HelpIssueUseCase;
import app.usecases.IssueUseCase;
import app.usecases.IssueWithLocalUseCase;
import app.usecases.IssuesUseCase;
import app.usecases.RemoveIssueInteractor;

import contact.unauth.ContactUnauthTabFragment;
import contact.unauth.FragmentFieldSetter;

import es.pelrevia.rentabilibar.presentation.help.HelpActivity;
import es.pelrevia.rentabilibar.presentation.help.HelpActivityInjector;
import es.pelrevia.rentabilibar.presentation.help.HelpMembersInjector;
import es.pelrevia.rentabilibar.presentation.help.HelpPresenter;
import es.pelrevia.rentabilibar.presentation.home.issues.progress.IssuesInProgressActivity;
import es.pelrevia.rentabilibar.presentation.home.issues.progress.IssuesInProgressActivityInjections;
import es.pelrevia.rentabilibar.presentation.home.issues.progress.IssuesInProgressActivityInjector;
import es.pelrevia.rentabilibar.presentation.home.issues.progress.IssuesInProgressPresenter;
import es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue.CreateIssueActivity;
import es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue.CreateIssueActivityInjections;
import es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue.CreateIssueActivityInjector;
import es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue.CreateIssuePresenter;

import help.contact.ContactTabFragment;
import help.contact.FragmentFieldInjector;

import issues.IssuesFragment;
import issues.IssuesPresenter;

/**
 * Injects the screens of incidents, help and contact. The fragments without a generated base of their own
 * (IssuesFragment, the issue details, FaqsFragment) are injected by app.ui.common.BaseFragment through the
 * inject method for their class.
 */
interface HelpInjections extends ScreenScope, FragmentInjectable, CreateIssueActivityInjector,
    IssuesInProgressActivityInjector, HelpActivityInjector, help.contact.FragmentInjector,
    contact.unauth.FragmentInjector {

  /** The incidents repository (RepositoryModule.provideFaqRepository). */
  private StorageApi issuesRepository() {
    // Each call makes a new RepositoryModule and asks the factory again with the backend API, so a
    // presenter needing two incident use cases triggers two calls.
    return PurchaseUseCaseFactory.providePurchaseUseCase(new RepositoryModule(), graph().backendApi());
  }

  private UriFileResolver fileManager() {
    return UriFileResolverFactory.provideUriFileResolver(new AppModule(), graph().context());
  }

  /** The help repository: FAQs, the contact form's tree and the contact form with its attachment. */
  private SupportApi helpRepository() {
    // The help repository is built with the result of its own fileManager() call, separate from
    // the resolver the contact presenters receive.
    return NotificationUseCaseFactory.provideNotificationUseCase(new RepositoryModule(), graph().backendApi(),
        fileManager());
  }

  default void inject(IssuesFragment fragment) {
    // IssueWithLocalUseCase is given the account API alongside the repository, the same source the
    // cached-locals interactor reads.
    fragment.presenter = new IssuesPresenter(new GetCachedLocalsInteractor<>(graph().accountApi()),
        new IssueWithLocalUseCase<>(issuesRepository(), graph().accountApi()));
    fragment.navigator = graph().navigator();
    fragment.modalDialog = graph().dialogHelper();
  }

  @Override
  default void inject(IssueTypeFragment fragment) {
    // FragmentInjector is qualified because help.contact and contact.unauth each declare a type
    // with that simple name; the presenter's two use cases each get their own issuesRepository()
    // result.
    app.issues2.FragmentInjector.setHost(fragment, new IssueTypePresenter(
        new IssueUseCase<>(issuesRepository()), new IssuesUseCase<>(issuesRepository())));
    app.issues2.FragmentInjector.setViewModelStore(fragment, graph().navigator());
  }

  /**
   * The issue detail screen needs only navigation, and ProblemFragment below only image loading.
   */
  default void inject(IssueDetailFragment fragment) {
    fragment.navigator = graph().navigator();
  }

  default void inject(ProblemFragment fragment) {
    fragment.imageLoader = graph().imageLoader();
  }

  default void inject(ServiceIssueDetailFragment fragment) {
    fragment.imageLoader = graph().imageLoader();
    fragment.navigator = graph().navigator();
    // Written with its package because the imported CreateIssuePresenter belongs to the activity;
    // both are built on CreateIssueUseCase over the incidents repository.
    fragment.presenter = new app.ui5.CreateIssuePresenter(new CreateIssueUseCase<>(issuesRepository()));
    fragment.modalDialog = graph().dialogHelper();
  }

  @Override
  default void injectActivity(CreateIssueActivity activity) {
    graph().injectBase(activity);
    CreateIssueActivityInjections.setWidget(activity, graph().dialogHelper());
    CreateIssueActivityInjections.setPresenter(activity,
        new CreateIssuePresenter(new CreateIssueUseCase<>(issuesRepository())));
  }

  @Override
  default void injectActivity(IssuesInProgressActivity activity) {
    graph().injectBase(activity);
    // Removing issues is the only use case this screen's presenter receives.
    IssuesInProgressActivityInjections.setPresenter(activity,
        new IssuesInProgressPresenter(new RemoveIssueInteractor(issuesRepository())));
  }

  @Override
  default void injectHelpActivity(HelpActivity activity) {
    graph().injectBase(activity);
    // Only the current-user lookup is injected, reading through the user API and the session
    // manager.
    HelpMembersInjector.injectPresenter(activity,
        new HelpPresenter(new GetUserInteractor<>(graph().userApi(), graph().sessionManager())));
  }

  default void inject(FaqsFragment fragment) {
    // The FAQ presenter reads two cached views of the account, details and locals, both through
    // graph().accountApi(), plus the help list from helpRepository().
    fragment.presenter = new FaqsPresenter(new StringsProvider(graph().context()),
        new GetCachedDetailsInteractor<>(graph().accountApi()), new GetCachedLocalsInteractor<>(graph().accountApi()),
        new GetHelpListUseCase<>(helpRepository()));
  }

  @Override
  default void inject(ContactTabFragment fragment) {
    FragmentFieldInjector.injectImageLoader(fragment, graph().imageLoader());
    FragmentFieldInjector.injectModalDialog(fragment, graph().dialogHelper());
    FragmentFieldInjector.injectNavigator(fragment, graph().navigator());
    // Held in a local so that GetHelpUseCase and HelpIssueUseCase are built on the same repository
    // result instead of two separate helpRepository() calls.
    SupportApi helpRepository = helpRepository();
    // Compared with the tab below, this presenter also receives cached locals and the current
    // user.
    FragmentFieldInjector.injectPresenter(fragment, new help.contact.ContactIssuePresenter(
        new StringsProvider(graph().context()), fileManager(), new GetCachedLocalsInteractor<>(graph().accountApi()),
        new GetHelpUseCase<>(helpRepository), new GetUserInteractor<>(graph().userApi(), graph().sessionManager()),
        new HelpIssueUseCase<>(helpRepository)));
  }

  @Override
  default void inject(ContactUnauthTabFragment fragment) {
    FragmentFieldSetter.setWidget(fragment, graph().imageLoader());
    FragmentFieldSetter.setViewModel(fragment, graph().dialogHelper());
    FragmentFieldSetter.setNavigator(fragment, graph().navigator());
    // Same sharing of one repository result between the two help use cases as in the contact tab
    // above.
    SupportApi helpRepository = helpRepository();
    // Unlike ContactTabFragment, no user or locals interactor is passed, so this presenter works
    // from help data and the file resolver alone.
    FragmentFieldSetter.setListener(fragment, new contact.unauth.ContactIssuePresenter(
        new StringsProvider(graph().context()), fileManager(), new GetHelpUseCase<>(helpRepository),
        new HelpIssueUseCase<>(helpRepository)));
  }
}
