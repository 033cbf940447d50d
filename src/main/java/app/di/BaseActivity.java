package app.di;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import es.pelrevia.rentabilibar.presentation.home.HomeActivityInjector;
import es.pelrevia.rentabilibar.presentation.locals.detail.LocalDetailActivityInjector;
import es.pelrevia.rentabilibar.presentation.points.PointsFilterInjector;

/**
 * Abstract and bodyless, so every concrete subclass must implement every method these interfaces
 * declare. Listing the same interface twice does not compile. Two interfaces that declare one
 * method with clashing return types also break the build. HomeActivityInjector,
 * LocalDetailActivityInjector and PointsFilterInjector are used by simple name through the
 * imports, and the rest are fully qualified.
 */
public abstract class BaseActivity implements dagger.hilt.android.components.ActivityComponent,
		dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
		hilt.viewmodel.ActivityViewModelEntryPoint,
		dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
		ViewComponentManager.ViewComponentBuilderEntryPoint,
		dagger.hilt.internal.GeneratedComponent,
		es.pelrevia.rentabilibar.presentation.common.webview.WebviewActivityInjector,
		es.pelrevia.rentabilibar.presentation.common.webview.WebviewWithBackActivityInjector,
		es.pelrevia.rentabilibar.presentation.ecommerce.EcommerceActivityInjector,
		es.pelrevia.rentabilibar.presentation.ecommerce.activation.EcommerceActivationActivityInjector,
		es.pelrevia.rentabilibar.presentation.ecommerce.webView.EcommerceWebViewActivityInjector,
		es.pelrevia.rentabilibar.presentation.help.HelpActivityInjector, HomeActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.gifts.detail.GiftDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift.RedeemGiftActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsListActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail.MyGiftDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings.ShortcutsSettingsActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.issues.progress.IssueProgressActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue.CreateIssueActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.news.detail.NewsDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.news.list.NewsListActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.news.settings.NewsSettingsActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.promos.detail.activation.ActivationPromoDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.promos.detail.activities.ActivitiesPromoDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.promos.detail.consume.ConsumePromoDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.promos.detail.microplan.MicroplanPromoDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.promos.detail.pincodesuccess.PincodeSuccessActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.promos.detail.shake.ShakePromoDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.promos.order.PromoOrderActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.solutions.SolutionsActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.solutions.available.AvailableSolutionsActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.solutions.contracted.ContractedSolutionsActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.solutions.detail.SolutionDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring.SolutionHiringActivityInjector,
		es.pelrevia.rentabilibar.presentation.local.LocalActivityInjector,
		es.pelrevia.rentabilibar.presentation.locals.LocalsActivityInjector,
		es.pelrevia.rentabilibar.presentation.locals.cif.LocalCifActivityInjector, LocalDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.locals.validation.LocalValidationActivityInjector,
		es.pelrevia.rentabilibar.presentation.login.LoginActivityInjector,
		es.pelrevia.rentabilibar.presentation.login.salesforce.SalesforceLoginActivityInjector,
		es.pelrevia.rentabilibar.presentation.member.MemberActivityInjector,
		es.pelrevia.rentabilibar.presentation.pincode.PinCodeActivityInjector,
		es.pelrevia.rentabilibar.presentation.points.PointsActivityInjector, PointsFilterInjector,
		es.pelrevia.rentabilibar.presentation.points.transfer.PointsTransferActivityInjector,
		es.pelrevia.rentabilibar.presentation.products.ProductsActivityInjector,
		es.pelrevia.rentabilibar.presentation.products.detail.ProductDetailActivityInjector,
		es.pelrevia.rentabilibar.presentation.products.productfilter.ProductFilterActivityInjector,
		es.pelrevia.rentabilibar.presentation.profile.ProfileActivityInjector,
		es.pelrevia.rentabilibar.presentation.profile.SalesforceProfileActivityInjector,
		es.pelrevia.rentabilibar.presentation.purchases.MyPurchasesActivityInjector,
		es.pelrevia.rentabilibar.presentation.splash.SplashActivityInjector,
		es.pelrevia.rentabilibar.presentation.splash.adult.AdultCheckActivityInjector,
		es.pelrevia.rentabilibar.presentation.tutorial.TutorialActivityInjector,
		es.pelrevia.rentabilibar.presentation.userManagement.UserManagementActivityInjector,
		es.pelrevia.rentabilibar.ui.formations.FormationsActivityInjector,
		es.pelrevia.rentabilibar.ui.loans.LoansActivityInjector {
}
