package es.pelrevia.rentabilibar.presentation.local;

import java.util.List;

import app.model4.LocalModel;
import app.ui.common.BaseView;
import hilt.scope.ApiError;

/**
 * Shared contract for local lists. showLocals takes the whole list and trackLocalSelected a single
 * entry.
 */
public interface LocalDialogView extends BaseView {

    void setSystemUiFlags(boolean isHome, boolean isMain, boolean showsTitle, boolean barVisible);

    void showLocals(List<LocalModel> locals);
    void trackLocalSelected(LocalModel localModel);

    void closeScreen();

    void notifyHostRefresh();

    void showError(ApiError errorDescription);

    void notifyHostFinished();

    void dismissAndNotifyHost();

    void dismissAndNotifyHostComplete();
}
