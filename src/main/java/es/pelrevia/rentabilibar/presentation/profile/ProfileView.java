/*
 * View contract for the profile screen: a loading indicator, profile data, the menu, a logout
 * prompt, account details, editing, errors and save success.
 */
package es.pelrevia.rentabilibar.presentation.profile;

import app.ui.common.BaseView;
import app.model4.ProfileModel;

public interface ProfileView extends BaseView {

    void showLoadingIndicator();
    void hideLoadingIndicator();

    void showProfile(ProfileModel profileModel);
    void showProfileMenu();
    void showLogoutPrompt();
    void showAccountDetails();
    void showEditProfile();
    void showError();
    void showSaveSuccess();

    void showProfileData();
}
