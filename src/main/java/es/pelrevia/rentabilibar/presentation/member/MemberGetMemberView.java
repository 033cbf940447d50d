package es.pelrevia.rentabilibar.presentation.member;

import app.ui.common.BaseView;

import app.model6.LocalsResult;
import hilt.scope.ApiError;

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 */
public interface MemberGetMemberView extends BaseView {
    /**
     * Receives the loaded result; showEmptyState covers the case with nothing to show.
     */
    void showMembers(LocalsResult localsResult);
    void showError(ApiError error);
    void showLoading();
    void hideLoading();
    void showEmptyState();
    void hideEmptyState();
    void showTabs();
    void hideTabs();
    void refreshPages();
}
