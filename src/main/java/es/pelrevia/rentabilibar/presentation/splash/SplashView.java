package es.pelrevia.rentabilibar.presentation.splash;

import app.ui.common.BaseView;

import app.model4.ConfigModel;

import app.model6.InitialStatusResult;

/**
 * Callbacks the splash presenter uses to report the version check and choose the next screen.
 */
public interface SplashView extends BaseView {
    void onCheckResult(ConfigModel.VersionMessageModel versionCheckResult);
    
    void navigateToLogin();
    
    void navigateToHome();

    void showTutorial(InitialStatusResult status);
}
