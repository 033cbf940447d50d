/*
 * Declares the operations a view implementation supplies on top of BaseView, plus
 * TrackingDefaults, a static helper that fills in defaults for trackSendetEvent's three boolean
 * flags from a bit mask before calling the view.
 */
package app.invitations.adapters;

import java.util.List;

import app.model4.ModalModel;

import app.profile.UserProfileModel;

import app.ui.common.BaseView;

public interface TrackingView extends BaseView {

    void showTabs(int code);

    void showSettings();

    void clearCart();

    void refreshCart();

    void showEmpty();

    void hideLoading();

    void showError(String message);

    void trackSendetEvent(boolean boolean1, boolean boolean2, boolean boolean3, String string1, String string2);

    void finishFlow();

    void navigateBack();

    void showCount(String label, Integer number);

    void showEmptyCart();

    void showSnackbar();

    void showOrderStatus(ModalModel modal, Boolean boolean1);

    void retryLoad();

    void hideDialog();

    void showOffers(List<UserProfileModel> offers, Boolean boolean1);

    final class TrackingDefaults {
        // Applies the default value false to each flag whose bit is set in the mask.
        public static void trackSendetEvent(TrackingView trackingView, boolean boolean1, boolean boolean2, boolean boolean3, String string1, String string2, int mask, Object flagsUnused) {
            // A non-null final argument is refused with UnsupportedOperationException before any
            // flag is read.
            if (flagsUnused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackSendetEvent");
            }
            // Bits 1, 2 and 4 map to the first, second and third flag; with mask 5 the first and
            // third become false and the second keeps its passed value, while the strings are
            // always passed through.
            if ((mask & 1) != 0) {
                boolean1 = false;
            }
            if ((mask & 2) != 0) {
                boolean2 = false;
            }
            if ((mask & 4) != 0) {
                boolean3 = false;
            }
            trackingView.trackSendetEvent(boolean1, boolean2, boolean3, string1, string2);
        }
    }
}
