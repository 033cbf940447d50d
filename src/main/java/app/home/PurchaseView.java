/*
 * Declares the operations a view implementation must offer: loaders, refresh and error states,
 * lists of stores, categories and shortcuts, training details and tracking events. The nested
 * DefaultImpls supplies the static bridge used when trackStoreClickEvent is called without its
 * last argument.
 */
package app.home;

import app.model4.Homepage;
import app.model4.LocalStores;
import app.model4.LocalSuccessActivationModal;
import app.model4.Shortcuts;
import app.model4.UserModel;
import app.ui.common.BaseView;

import java.util.List;

public interface PurchaseView
        extends BaseView
{
    void dismissDialog();

    void finishScreen();

    void hideKeyboard5();

    void hideLoader();

    void hideRefresh();

    void navigateBack();

    void openCheckout();

    void openStore();

    void reloadScreen();

    void showBanner(UserModel user);

    void showCategories(List<Homepage.ContentPreview> contentPreviews);

    void showEmptyState();

    void showHeader();

    void showItems(List<? extends Summary> items);

    void showLoader();

    /**
     * The three flags are positional booleans, so callers must keep the order showLoansAndAdd,
     * showContact, showLoansAndCardReward.
     */
    void showLoans(Shortcuts shortcuts, boolean showLoansAndAdd, boolean showContact, boolean showLoansAndCardReward);

    void showNetworkError();

    void showProduct(LocalStores store);

    void showProductDetail(String productTitle, LocalStores store);

    void showProducts(List<LocalStores> products);

    void showRetry();

    void showSnackbar();

    void showStep(int currentStep);

    void showSuccess();

    void showTraining(LocalSuccessActivationModal training);

    void showTrainingDetails(String trainingTitle, String startDate, String endDate, String color, String imageUrl, LocalStores product);

    void trackPurchase(String purchaseCode, String title, String imageUrl, String startSec, String endSec);

    void trackStoreClickEvent(String actionType, String key, LocalStores store, boolean trackGA);

    void updateCategories(List<Homepage.ContentPreview> contentPreviews);

    void hideSnackbar();

    void logout();

    final class DefaultImpls
    {
        // Bit 8 of the mask means trackGA was omitted and falls back to false.
        public static void trackStoreClickEvent$default(PurchaseView view, String actionType, String key, LocalStores store, boolean trackGA, int mask, Object handler)
        {
            // A non-null handler marks a super call, which this bridge rejects with
            // UnsupportedOperationException before touching the view.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackStoreClickEvent");
            }
            // Only the 8 bit is read: mask 8 or 12 sends false whatever trackGA holds, while mask
            // 0 or 7 passes trackGA through. The other arguments always pass through unchanged.
            view.trackStoreClickEvent(actionType, key, store, (mask & 8) != 0 ? false : trackGA);
        }
    }
}
