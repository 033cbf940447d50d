package es.pelrevia.rentabilibar.presentation.member;

import app.ui.common.BaseView;

import app.model6.LocalsResult;

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 */
public interface MemberGetMemberView extends BaseView {
    /**
     * Receives the loaded result; showEmptyState covers the case with nothing to show.
     */
    void showMembers(LocalsResult localsResult);
    void showError();
    void showLoading();
    void hideLoading();
    void showEmptyState();
    void navigateBack();
}
