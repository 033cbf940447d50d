/*
 * Contract for the home screen covering toolbar, drawer, bottom bar, search and profile menu
 * state, splash, loading and refresh indicators, dialogs, alerts and snackbars, and navigation to
 * gifts, news, profile, user management, help, settings, cart, solutions and legal pages. Data
 * arrives as ready models such as PromoSection, GiftModel, LocalModel, ConfigModel entries and
 * LocalsResult. DefaultImpls holds helpers that fill in defaulted arguments for five of these
 * methods and then delegate to the real call.
 */
package es.pelrevia.rentabilibar.presentation.home;

import app.ui.common.BaseView;

import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail.MyGiftDetailActivity;
import es.pelrevia.rentabilibar.presentation.home.solutions.SolutionCategory;

import java.util.ArrayList;

import app.model4.ConfigModel;
import app.model4.GiftModel;
import app.model4.LocalModel;
import app.model4.ProductModel;

import app.model6.LocalsResult;
import promolist.PromoSection;

public interface HomeView extends BaseView {
    void showHome();

    void showToolbar();

    void hideNewsSection();

    void showOrder(ProductModel productModel);

    void showOnlineOrder();

    void hideMenu();

    void showPromotionsList();

    void hideOffer();

    /**
     * Through DefaultImpls the title may arrive as null when its mask bit is set.
     */
    void showPromosSection(PromoSection promoSection,
            String title);

    void showNewsItem(String news);

    void showRewards();

    void hideRewards();

    void showWelcome();

    void showName(String name);

    void showCount(int count);

    void openPremises();

    void hideEmptyState();

    void showDialogMessage(String message, String title);

    void showDialog();

    void hideDialog();

    void showAlert(String alert);

    void showSideMenu();

    void closeDrawer();

    void hideToolbar();

    void showCode(String code);

    void setRefreshing(boolean refreshing);

    void showOffline();

    void hideOffers();

    void showGiftsEmpty();

    void showGiftDetail(GiftModel gift, LocalModel loyaltyLocalModel);

    void setToolbarEnabled(boolean enabled);

    void showSection(ConfigModel.VersionMessageModel item);

    void showSessionExpired();

    void showSubtitle(String subtitle);

    void showSolution(SolutionCategory text);

    void setNotificationsEnabled(Boolean notification);

    void showFooter();

    void hideBottomBar();

    void clearNotifications();

    void hideProgress();

    void reloadNews();

    void showLoading();

    /**
     * The DefaultImpls helper passes null here when its mask bit is set, so implementations should
     * expect a null title.
     */
    void navigateToGifts(String newGiftTitle);

    void navigateToNews(String str);

    /**
     * The DefaultImpls helper supplies false for goBackOnReturn when its mask bit is set.
     */
    void navigateToUserManagement(boolean goBackOnReturn);

    void showReload();

    void showUserProfile(LocalsResult localsResponse);

    void showUrl(String newsUrl);

    void showCart();

    void showSolutions();

    void showHelp();

    void showSettings();

    void showEmpty();

    void finishLoading();

    void setMenuItemsVisibility(boolean clearBadge, boolean drawerGravity, boolean searchVisible, boolean profileVisible);

    void hideSearch();

    void setProfileEnabled(boolean enabled);

    void showLocalPoints(String titleText);

    void setBackVisible(boolean enabled);

    void showLegal();

    void showPrompt();

    void showMonthlyPurchases();

    void setSearchEnabled(boolean enabled);

    void clearBadge();

    /**
     * The DefaultImpls helper supplies false for dialogNeedsToBeShown when its mask bit is set.
     */
    void navigateToProfileLocals(boolean dialogNeedsToBeShown);

    void hideSplash();

    void showSplash();

    void showMyGiftDetail(boolean voucherState, MyGiftDetailActivity.GiftData fakeVoucher, String giftCode);

    void showCodeDialog(String code, String content);

    void showUsersManagement();

    void showPoints(String alert);

    void showNoConnection();

    void hideKeyboard2();

    void showSnackbarMessage(String text);

    void showMyPoints();

    void showIssuesList(ArrayList<LocalModel> locals);

    // Default-argument helpers: a set bit in the mask means the argument falls back to its default.
    final class DefaultImpls {
        /**
         * A non-null obj always throws; otherwise bit 1 of i chooses the default, e.g. i=1 calls
         * navigateToGifts(null) while i=0 forwards str unchanged.
         */
        public static void navigateToGifts$default(HomeView homeView, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToGifts");
            }
            if ((i & 1) != 0) {
                str = null;
            }
            homeView.navigateToGifts(str);
        }

        /**
         * Same rule as navigateToGifts: i=1 replaces str with null, any even i keeps the caller's
         * str.
         */
        public static void navigateToNews$default(HomeView homeView, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToNews");
            }
            if ((i & 1) != 0) {
                str = null;
            }
            homeView.navigateToNews(str);
        }

        /**
         * The default flag is false, so i=1 with z=true still calls
         * navigateToProfileLocals(false).
         */
        public static void navigateToProfileLocals$default(HomeView homeView, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToProfileLocals");
            }
            if ((i & 1) != 0) {
                z = false;
            }
            homeView.navigateToProfileLocals(z);
        }

        /**
         * Bit 1 forces goBackOnReturn to false; i=0 passes the caller's z through.
         */
        public static void navigateToUserManagement$default(HomeView homeView, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToUserManagement");
            }
            if ((i & 1) != 0) {
                z = false;
            }
            homeView.navigateToUserManagement(z);
        }

        public static void showPromosSection$default(HomeView homeView, PromoSection promoSection, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPromosSection");
            }
            // The title is the second parameter, so the mask value 2 is tested; promoSection is
            // never replaced, e.g. i=3 keeps promoSection and nulls the title.
            if ((i & 2) != 0) {
                str = null;
            }
            homeView.showPromosSection(promoSection, str);
        }
    }
}
