/*
 * Declares the screen operations an implementation must supply on top of BaseView, covering forms,
 * search suggestions, categories, issue details, titles, progress, errors, paging, links and
 * badges; it has no state and no default methods.
 */
package help.contact;

import java.util.List;

import app.model4.ReasonsContainer;

import app.model4.SendIssue;

import app.ui.common.BaseView;

public interface HomeView extends BaseView {

    void showContactForm(String clientName, String facilityName, String posId, String storeId);

    void clearSearch();

    void showSuggestions(List<String> searchResults);

    void clearResults();

    void showCategory(ReasonsContainer category);

    void showProductDetail(SendIssue.Issue.IssueLocation issueLocation, ReasonsContainer.Reason reason, ReasonsContainer.Reason.ReasonDetail reasonDetail);

    void showTitle(String title);

    /**
     * Integer is boxed, so callers may pass null here, as with showBadge.
     */
    void setTitleResource(Integer titleResource);

    void refreshList();

    void navigateBack();

    void finishScreen();

    void showEmptyState();

    void showErrors(List<String> errors);

    void showProgress();

    void hideKeyboard4();

    void showMessage(String message);

    void showRetry();

    void dismissDialog();

    void startLoading();

    void showPage(List<String> urls, int initialProgress);

    void openUrl(String url, String title);

    void showOffline();

    void showBadge(Integer number);

    void hideProgress();

    void hideSplash();

    void showAlert(String title, String message);
}
