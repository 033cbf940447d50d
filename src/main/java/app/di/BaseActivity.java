/*
 * Declares an abstract, bodiless type that combines Hilt's activity-level component contract with
 * the app's per-screen injector interfaces in one supertype. It extends no Android class, so
 * despite its name it is a component type, not an activity. Being abstract and empty, it holds no
 * state, needs no call order and implements nothing itself; a concrete subclass must implement
 * every abstract method of the listed interfaces. Three injector interfaces are imported and named
 * simply while the rest are fully qualified; both forms refer to the same types.
 */
package app.di;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import es.pelrevia.rentabilibar.presentation.home.HomeActivityInjector;
import es.pelrevia.rentabilibar.presentation.locals.detail.LocalDetailActivityInjector;
import es.pelrevia.rentabilibar.presentation.points.PointsFilterInjector;

/**
 * ActivityComponent and the entry points let this type serve as Hilt's activity-scoped component.
 * ActivityEntryPoint and the HiltViewModelFactory creator entry point give activities their
 * view-model factories. The fragment and view component builder entry points let fragments and
 * views under an activity build their own child components, and GeneratedComponent marks the type
 * as a generated component. The remaining Injector interfaces come from the app's presentation and
 * ui packages. Removing one from this list also removes its methods from this type, so any code
 * that calls them through this type stops compiling.
 */
public abstract class BaseActivity implements dagger.hilt.android.components.ActivityComponent,
		dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
		dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
		dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
		ViewComponentManager.ViewComponentBuilderEntryPoint,
		dagger.hilt.internal.GeneratedComponent,
		es.pelrevia.rentabilibar.presentation.common.webview.WebviewActivityInjector,
		es.pelrevia.rentabilibar.presentation.common.webview.WebviewWithBackActivityInjector,
		es.pelrevia.rentabilibar.presentation.ecommerce.OnlineOrderActivityInjector,
		es.pelrevia.rentabilibar.presentation.ecommerce.activation.StoreActivationActivityInjector,
		es.pelrevia.rentabilibar.presentation.ecommerce.webView.OnlineOrderWebviewActivityInjector,
		es.pelrevia.rentabilibar.presentation.help.HelpActivityInjector, HomeActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.gifts.detail.GiftDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift.RedeemGiftActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsFilterActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFilterActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail.MyGiftDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings.ShortcutsSettingsActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.issues.progress.IssuesInProgressActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue.CreateIssueActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.news.detail.ArticleDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.news.list.NewsListFilterActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastDetailInjector,
		es.pelrevia.rentabilibar.presentation.home.news.settings.NewsSettingsInjector,
		es.pelrevia.rentabilibar.presentation.home.promos.detail.activation.ActivationPromoDetailInjector,
		es.pelrevia.rentabilibar.presentation.home.promos.detail.activities.PromoMicroplanInjector,
		es.pelrevia.rentabilibar.presentation.home.promos.detail.consume.ConsumePromoDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.promos.detail.microplan.MicroplanPromoDetailInjector,
		es.pelrevia.rentabilibar.presentation.home.promos.detail.pincodesuccess.PincodeSuccessInjector,
		es.pelrevia.rentabilibar.presentation.home.promos.detail.shake.ShakeAnimationInjector,
		es.pelrevia.rentabilibar.presentation.home.promos.order.PromoOrderInjector,
		es.pelrevia.rentabilibar.presentation.home.solutions.WebViewInjector,
		es.pelrevia.rentabilibar.presentation.home.solutions.available.AvailableSolutionsFilterInjector,
		es.pelrevia.rentabilibar.presentation.home.solutions.contracted.ContractedSolutionsFilterInjector,
		es.pelrevia.rentabilibar.presentation.home.solutions.detail.SolutionDetailInjector,
		es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring.HiringsDataInjector,
		es.pelrevia.rentabilibar.presentation.local.LocalSelectorActivityInjector,
		es.pelrevia.rentabilibar.presentation.locals.LocalsActivityInjector,
		es.pelrevia.rentabilibar.presentation.locals.cif.LocalCifActivityInjector, LocalDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.locals.validation.ValidationActivityInjector,
		es.pelrevia.rentabilibar.presentation.login.LoginInjector,
		es.pelrevia.rentabilibar.presentation.login.salesforce.SalesforceLoginInjector,
		es.pelrevia.rentabilibar.presentation.member.MemberGetMemberInjector,
		es.pelrevia.rentabilibar.presentation.pincode.PinCodeInjector,
		es.pelrevia.rentabilibar.presentation.points.PointsInjector, PointsFilterInjector,
		es.pelrevia.rentabilibar.presentation.points.transfer.PointsTransferInjector,
		es.pelrevia.rentabilibar.presentation.products.ProductsInjector,
		es.pelrevia.rentabilibar.presentation.products.detail.ProductDetailInjector,
		es.pelrevia.rentabilibar.presentation.products.productfilter.ProductFilterInjector,
		es.pelrevia.rentabilibar.presentation.profile.ProfileInjector,
		es.pelrevia.rentabilibar.presentation.profile.SalesforceProfileInjector,
		es.pelrevia.rentabilibar.presentation.purchases.MyPurchasesInjector,
		es.pelrevia.rentabilibar.presentation.splash.SplashActivityInjector,
		es.pelrevia.rentabilibar.presentation.splash.adult.AdultCheckActivityInjector,
		es.pelrevia.rentabilibar.presentation.tutorial.TutorialActivityInjector,
		es.pelrevia.rentabilibar.presentation.userManagement.UserManagementActivityInjector,
		es.pelrevia.rentabilibar.ui.formations.FormationsActivityInjector,
		es.pelrevia.rentabilibar.ui.loans.LoansActivityInjector {
}
