/*
 * Supplies the product catalogue and online-ordering screens with their members. The product
 * screens draw on a repository that products() asks the factory for on each call. The ordering,
 * store-activation and PDF screens instead build interactors over the account API, user API and
 * session state from the graph. Every activity injector calls graph().injectBase before its own
 * setters, and no presenter or use case is shared between screens or between two injections of one
 * screen.
 */
package app.di;

import api.ReceiptApi;

import app.usecases.BillLookupUseCase;
import app.usecases.GetCachedDetailsInteractor;
import app.usecases.GetCachedLocalsInteractor;
import app.usecases.GetProductDetailInteractor;
import app.usecases.GetProfileInfoInteractor;
import app.usecases.GetUserInteractor;
import app.usecases.MarketPlaceUseCase;
import app.usecases.ProductsUseCase;
import app.usecases.SendAnalyticInteractor;

import es.pelrevia.rentabilibar.presentation.ecommerce.EcommercePresenter;
import es.pelrevia.rentabilibar.presentation.ecommerce.OnlineOrderActivity;
import es.pelrevia.rentabilibar.presentation.ecommerce.OnlineOrderActivityInjector;
import es.pelrevia.rentabilibar.presentation.ecommerce.OnlineOrderActivityMembersInjector;
import es.pelrevia.rentabilibar.presentation.ecommerce.activation.StoreActivationActivity;
import es.pelrevia.rentabilibar.presentation.ecommerce.activation.StoreActivationActivityInjector;
import es.pelrevia.rentabilibar.presentation.ecommerce.activation.StoreActivationActivityMembersInjector;
import es.pelrevia.rentabilibar.presentation.ecommerce.activation.StoreActivationPresenter;
import es.pelrevia.rentabilibar.presentation.ecommerce.webView.DownloadPdfPresenter;
import es.pelrevia.rentabilibar.presentation.ecommerce.webView.OnlineOrderWebviewActivity;
import es.pelrevia.rentabilibar.presentation.ecommerce.webView.OnlineOrderWebviewActivityInjector;
import es.pelrevia.rentabilibar.presentation.ecommerce.webView.OnlineOrderWebviewMembersInjector;
import es.pelrevia.rentabilibar.presentation.products.ProductsActivity;
import es.pelrevia.rentabilibar.presentation.products.ProductsInjector;
import es.pelrevia.rentabilibar.presentation.products.ProductsMembersInjector;
import es.pelrevia.rentabilibar.presentation.products.ProductsPresenter;
import es.pelrevia.rentabilibar.presentation.products.detail.ProductDetailActivity;
import es.pelrevia.rentabilibar.presentation.products.detail.ProductDetailInjector;
import es.pelrevia.rentabilibar.presentation.products.detail.ProductDetailMembersInjector;
import es.pelrevia.rentabilibar.presentation.products.productfilter.ProductFilterActivity;
import es.pelrevia.rentabilibar.presentation.products.productfilter.ProductFilterInjector;

/**
 * Injects the screens of products and online ordering.
 */
interface OrderingInjections extends ScreenScope, ProductsInjector, ProductFilterInjector,
    ProductDetailInjector, OnlineOrderActivityInjector, StoreActivationActivityInjector,
    OnlineOrderWebviewActivityInjector {

  /** The products repository (RepositoryModule's ReceiptApi binding). */
  private ReceiptApi products() {
    // The app.di2 names are fully qualified, and a new RepositoryModule is built per call. Only
    // the backend API is passed, unlike the news repository, which also takes the database.
    return app.di2.ImportUseCaseFactory.provideImportUseCase(new app.di2.RepositoryModule(), graph().backendApi());
  }

  @Override
  default void injectProducts(ProductsActivity activity) {
    graph().injectBase(activity);
    ProductsMembersInjector.injectWidget(activity, graph().imageLoader());
    // products() is called twice here, once for the list use case and once for the detail
    // interactor, so each gets the result of its own factory call. Analytics and the current user
    // come from the graph directly.
    ProductsMembersInjector.injectPresenter(activity, new ProductsPresenter(
        new ProductsUseCase<>(products()),
        new GetProductDetailInteractor<>(products()),
        new SendAnalyticInteractor<>(graph().analyticsLookup()),
        new GetUserInteractor<>(graph().userApi(), graph().sessionManager())));
  }

  @Override
  default void injectProductFilter(ProductFilterActivity activity) {
    // The filter screen has no members of its own beyond the base ones.
    graph().injectBase(activity);
  }

  @Override
  default void injectProductDetail(ProductDetailActivity activity) {
    graph().injectBase(activity);
    // The product detail gets an image loader but no presenter.
    ProductDetailMembersInjector.injectImageLoader(activity, graph().imageLoader());
  }

  @Override
  default void injectOnlineOrderActivity(OnlineOrderActivity activity) {
    graph().injectBase(activity);
    OnlineOrderActivityMembersInjector.injectWidget(activity, graph().imageLoader());
    // GetProfileInfoInteractor needs the session state alongside the user and account APIs; the
    // two cached-data interactors need only the account API.
    OnlineOrderActivityMembersInjector.injectHelper(activity, new EcommercePresenter(
        new GetCachedDetailsInteractor<>(graph().accountApi()),
        new GetCachedLocalsInteractor<>(graph().accountApi()),
        new GetProfileInfoInteractor<>(graph().userApi(), graph().accountApi(), graph().sessionState())));
  }

  @Override
  default void injectStoreActivationActivity(StoreActivationActivity activity) {
    graph().injectBase(activity);
    StoreActivationActivityMembersInjector.injectWidget(activity, graph().imageLoader());
    // This reuses the two cached-data interactors of injectOnlineOrderActivity, each as a new
    // instance; the third piece is MarketPlaceUseCase over the account API.
    StoreActivationActivityMembersInjector.injectHelper(activity, new StoreActivationPresenter(
        new GetCachedDetailsInteractor<>(graph().accountApi()),
        new GetCachedLocalsInteractor<>(graph().accountApi()),
        new MarketPlaceUseCase(graph().accountApi())));
  }

  @Override
  default void injectOnlineOrderWebviewActivity(OnlineOrderWebviewActivity activity) {
    graph().injectBase(activity);
    // The web view screen receives only a PDF presenter, whose bill lookup goes through the
    // account API; no image loader is set.
    OnlineOrderWebviewMembersInjector.injectPresenter(activity, new DownloadPdfPresenter(
        new BillLookupUseCase<>(graph().accountApi())));
  }
}
