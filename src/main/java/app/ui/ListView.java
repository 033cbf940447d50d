/*
 * Screen-state callbacks for loading start, error message, items, content shown or hidden, retry,
 * empty state and refresh, with items given as ProfileInvitationsModel.
 */
package app.ui;

import app.ui.common.BaseView;
import app.model4.ProfileInvitationsModel;

import java.util.List;

/**
 * View interface for the "list" screen.
 *
 */
public interface ListView extends BaseView {

    void onLoadStart();

    void showError(String message);

    void showItems(List<ProfileInvitationsModel> items);

    void hideLoading();

    void showContent();

    void hideContent();

    void refresh();

    void showRetry();

    void showEmpty();
}
