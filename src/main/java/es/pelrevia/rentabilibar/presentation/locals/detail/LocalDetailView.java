package es.pelrevia.rentabilibar.presentation.locals.detail;

import app.ui.common.BaseView;

import hilt.scope.ApiError;

/**
 * All show methods take plain strings except showLocalDetail, which receives the ApiError itself.
 */
public interface LocalDetailView extends BaseView {
    void showName(String user);

    void showLoading();

    void hideLoading();

    void showTitle(String title);

    void showMessage(String message);

    void showLocal(String token);

    void showEmpty();

    void showLocalDetail(ApiError apiError);
}
