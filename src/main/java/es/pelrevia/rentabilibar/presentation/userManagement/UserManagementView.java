/*
 * Screen contract for user management: loading indicators, showing a LocalsResult of users, and
 * refresh, add-user and back actions.
 */
package es.pelrevia.rentabilibar.presentation.userManagement;

import app.ui.common.BaseView;

import app.model6.LocalsResult;

/**
 * Vista de gestión de usuarios.
 */
public interface UserManagementView extends BaseView {

    void showLoading();
    void hideLoading();
    void showUsers(LocalsResult result);
    void onRefresh();
    void onAddUser();
    void onBack();
    void showLoading6();
    void hideLoading4();
}
