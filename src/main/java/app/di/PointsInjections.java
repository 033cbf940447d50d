/*
 * Injects the points, purchases and statistics screens. Activities get their base members through
 * graph().injectBase, then a presenter set through a members injector and built from use cases
 * over the account, user and billing APIs. Statistics fragments have their fields assigned
 * directly: injectStats fills the members shared through BaseStatsFragment, then each fragment
 * gets its own presenter over the billing API. The two remaining fragments build presenters with
 * no use case and take only navigation and dialog members.
 */
package app.di;

import app.purchases.BaseStatsFragment;
import app.purchases.ByTrademarkSummaryPresenter;
import app.purchases.ColorFormatFragment;
import app.purchases.MonthlySummaryPresenter;
import app.purchases.OverallPurchasesFragment;
import app.purchases.TotalPurchasesPresenter;
import app.purchases.UnitsFragment;
import app.rendatro.SourceSelectionFragment;
import app.rendatro.SourceSelectionPresenter;
import app.usecases.DrinkSummaryUseCase;
import app.usecases.GetCachedLocalsInteractor;
import app.usecases.GetProfileInfoInteractor;
import app.usecases.GetSummaryUseCase;
import app.usecases.LocalsByDateUseCase;
import app.usecases.SaveLocalsInteractor;
import app.usecases.SummariesUseCase;
import app.usecases.TransferPointsInteractor;
import app.usecases.UseCase;

import es.pelrevia.rentabilibar.presentation.points.PointsActivity;
import es.pelrevia.rentabilibar.presentation.points.PointsFilterActivity;
import es.pelrevia.rentabilibar.presentation.points.PointsFilterInjector;
import es.pelrevia.rentabilibar.presentation.points.PointsInjector;
import es.pelrevia.rentabilibar.presentation.points.PointsMembersInjector;
import es.pelrevia.rentabilibar.presentation.points.PointsPresenter;
import es.pelrevia.rentabilibar.presentation.points.transfer.PointsTransferActivity;
import es.pelrevia.rentabilibar.presentation.points.transfer.PointsTransferInjector;
import es.pelrevia.rentabilibar.presentation.points.transfer.PointsTransferMembersInjector;
import es.pelrevia.rentabilibar.presentation.points.transfer.TransferPresenter;
import es.pelrevia.rentabilibar.presentation.purchases.MyPurchasesActivity;
import es.pelrevia.rentabilibar.presentation.purchases.MyPurchasesInjector;
import es.pelrevia.rentabilibar.presentation.purchases.MyPurchasesMembersInjector;
import es.pelrevia.rentabilibar.presentation.purchases.PurchasesPresenter;

import points.transfer.summary.PointsTransferSummaryFragment;
import points.transfer.summary.PointsTransferSummaryPresenter;

/**
 * Injects the screens of purchases, points and their transfer.
 */
interface PointsInjections extends ScreenScope, PointsInjector, PointsFilterInjector, PointsTransferInjector,
    MyPurchasesInjector {
  @Override
  default void inject(PointsActivity activity) {
    graph().injectBase(activity);
    // The points presenter takes two account-API pieces: the locals-by-date use case and the
    // cached locals. It is handed in through injectViewModel.
    PointsMembersInjector.injectViewModel(activity, new PointsPresenter(
        new LocalsByDateUseCase(graph().accountApi()),
        new GetCachedLocalsInteractor<>(graph().accountApi())));
  }

  @Override
  default void inject(PointsFilterActivity activity) {
    // The filter screen gets only its base members.
    graph().injectBase(activity);
  }

  @Override
  default void injectPointsTransfer(PointsTransferActivity activity) {
    graph().injectBase(activity);
    // A transfer needs four fresh pieces: three over the account API, and the profile interactor
    // over the user API, the account API and the session state.
    PointsTransferMembersInjector.injectPresenter(activity, new TransferPresenter(
        new GetCachedLocalsInteractor<>(graph().accountApi()),
        new SaveLocalsInteractor<>(graph().accountApi()),
        new TransferPointsInteractor<>(graph().accountApi()),
        new GetProfileInfoInteractor<>(graph().userApi(), graph().accountApi(), graph().sessionState())));
  }

  @Override
  default void injectMyPurchases(MyPurchasesActivity activity) {
    graph().injectBase(activity);
    // Purchase summaries come from the billing API, while the locals and profile come from the
    // account and user side, so this screen depends on both.
    MyPurchasesMembersInjector.injectPresenter(activity, new PurchasesPresenter(
        new SummariesUseCase<>(graph().billingApi()),
        new GetCachedLocalsInteractor<>(graph().accountApi()),
        new GetProfileInfoInteractor<>(graph().userApi(), graph().accountApi(), graph().sessionState())));
  }

  /**
   * The members every statistics fragment inherits from BaseStatsFragment.
   */
  private void injectStats(BaseStatsFragment fragment) {
    // The three statistics injectors share this step, so the image loader and dialog helper are
    // set the same way for each. A BaseStatsFragment member that needs the graph is filled here
    // once for all three.
    fragment.imageLoader = graph().imageLoader();
    fragment.modalDialog = graph().dialogHelper();
  }

  default void inject(OverallPurchasesFragment fragment) {
    // Base members go in first, then the presenter. Each statistics fragment wraps a different
    // billing use case: UseCase here, GetSummaryUseCase and DrinkSummaryUseCase in the two below.
    injectStats(fragment);
    fragment.presenter = new TotalPurchasesPresenter(new UseCase<>(graph().billingApi()));
  }

  default void inject(ColorFormatFragment fragment) {
    injectStats(fragment);
    fragment.presenter = new ByTrademarkSummaryPresenter(new GetSummaryUseCase<>(graph().billingApi()));
  }

  default void inject(UnitsFragment fragment) {
    injectStats(fragment);
    fragment.presenter = new MonthlySummaryPresenter(new DrinkSummaryUseCase<>(graph().billingApi()));
  }

  default void inject(SourceSelectionFragment fragment) {
    // This is not a statistics fragment: it skips injectStats, sets its dialog helper itself, and
    // its presenter takes no arguments.
    fragment.presenter = new SourceSelectionPresenter();
    fragment.navigator = graph().navigator();
    fragment.modalDialog = graph().dialogHelper();
  }

  default void inject(PointsTransferSummaryFragment fragment) {
    // This matches SourceSelectionFragment, except that the navigator goes into a field named
    // router.
    fragment.presenter = new PointsTransferSummaryPresenter();
    fragment.router = graph().navigator();
    fragment.modalDialog = graph().dialogHelper();
  }
}
