/*
 * Gift detail screen contract: title, gift data, quantity checked against the user's points,
 * loading, empty and detail states, plus back handling and closing the screen.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.detail;

import app.ui.common.BaseView;

import app.model4.GiftModel;
import app.model4.LocalModel;
import app.model4.UserModel;

public interface GiftDetailView extends BaseView {

    void showTitle(String title);

    void showGiftItem(GiftModel gift, LocalModel user);

    void showChatBotInfo();

    void hideLoading();

    void showEmptyState();

    /**
     * userPuntos is a boxed Integer, so implementations may receive null.
     */
    void showGiftQuantity(GiftModel gift, Integer userPuntos);

    void showGiftDetails(GiftModel giftItem);

    void showDetailState(UserModel selectedGift);

    void onBackClicked();

    void showGift(GiftModel giftItem);

    void finishScreen();
}
