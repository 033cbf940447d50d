package es.pelrevia.rentabilibar.presentation.locals.detail;

import app.ui.common.BaseView;

import hilt.scope.ApiError;

/**
 * The local's manager block (or its empty state) and the outcome of saving the local. A failed save
 * receives the ApiError when the backend sent one, null otherwise.
 */
public interface LocalDetailView extends BaseView {
    void showEmptyState();

    void showContent();

    void setLocalName(String name);

    void setManagerName(String name);

    void setManagerEmail(String email);

    void setManagerPhone(String phone);

    void showUpdateSuccess();

    void showUpdateError(ApiError apiError);
}
