package es.pelrevia.rentabilibar.presentation.ecommerce;

import app.ui.common.BaseView;

import java.util.List;

import app.model4.LocalDescription;
import app.model4.LocalStores;
import app.model4.LocalSuccessActivationModal;
import app.model4.UserModel;

import app.model6.LocalsResult;

/**
 * trackClickEvent has no default in Java. Only DefaultImpls supplies flag = false when a caller
 * omits it.
 */
public interface OnlineOrderView extends BaseView {
   void showProducts(List<LocalDescription> products);

   void showProductDetails(String title, String subtitle, String detail, String price, String imageUrl, LocalStores store);

   void addProduct(String productId, LocalStores store);

   void showLoading();

   void showTitle(String title);

   void showError(String message);

   void hideProgress();

   void showOrderItems(List<LocalStores> items);

   void showPrice(String price, String currency);

   void showDeliveryDate(String date);

   void showOrderSummary();

   void showCheckout();

   void resetForm();

   void showWarning(String message);

   void showToast(String message);

   void clearCart();

   void enableSubmit();

   void dismissLoading();

   void showNetworkError();

   void refreshOrder();

   void showSuccess();

   void navigateBack();

   void showErrorMessage(String message);

   void showCart(LocalsResult result);

   void finishScreen();

   void hideKeyboard();

   void showEmptyState();

   void showContent();

   void showEmail(String email);

   void openBrowser();

   void openUrl(String url);

   void showRetry();

   void showNoProducts();

   void showOrderStatus(UserModel user);

   void showSuccessActivationModal(LocalSuccessActivationModal modal);

   void reloadContent();

   void trackClickEvent(String category, String action, LocalStores store, boolean flag);

   public static final class DefaultImpls {
      // Bridge that fills in the default value of trackClickEvent's last argument
      public static void trackClickEvent$default(OnlineOrderView view, String category, String action, LocalStores store, boolean flag, int mask, Object marker) {
         // A non-null marker signals a super call with default arguments, which this bridge
         // refuses.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackClickEvent");
         } else {
            // Bit value 8 marks the fourth parameter, flag, as omitted. Mask 8 with flag true
            // still passes false, while mask 0 keeps true. Other bits are ignored.
            if ((mask & 8) != 0) {
               flag = false;
            }

            view.trackClickEvent(category, action, store, flag);
         }
      }
   }
}
