/*
 * Contract for the CIF screen: loading state, a success result with the CIF and an optional
 * message, removal details, an error, and the CIF list.
 */
package es.pelrevia.rentabilibar.presentation.locals.cif;

import app.ui.common.BaseView;

import app.model6.RemoveCifResult;

public interface LocalCifView extends BaseView {
    void showLoading();

    void hideLoading();

    void showCifAddedSuccessful(String cif, String message);

    void showCifDetails(RemoveCifResult removeCifResult);

    void showError();

    void showCifs(java.util.List<String> cifs);

    final class DefaultImpls {
        // Default arguments: the message becomes null when bit 2 of the mask is set
        public static void showCifAddedSuccessful$default(LocalCifView view, String cif, String message, int mask, Object handler) {
            // Callers must pass null here, because any non-null handler throws.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showCifAddedSuccessful");
            }
            // Example: mask 3 gives 3 & 2 = 2, so the message becomes null; mask 1 gives 0, so the
            // message is kept.
            view.showCifAddedSuccessful(cif, (mask & 2) != 0 ? null : message);
        }
    }
}
