/*
 * Display contract for the consume promo detail screen. A presenter uses it to show progress,
 * dialogs, options, lists of promo items, badges, statuses with Amount values and single text
 * fields. The nested class holds a static helper that fills in a default for one argument of
 * showJoinPromoSuccess.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.consume;

import java.util.List;

import app.ui.common.BaseView;

import hilt.scope.ApiError;

import app.model4.PromoModel;

import product.Amount;

public interface ConsumePromoDetailView extends BaseView {

    void showProgress();

    void showPage(int progress, int selectedPhoneNumber);

    void hideProgress();

    void showEmptyState();

    void showConsumeOption(String string, PromoModel.Effort tag, int code, String string2);

    void showConsumeDialog(String string, String codePrivatePhone, String string2, String description);

    void showTerms();

    void showCodeSent();

    void showRetry();

    /**
     * isFavorite is a boxed Boolean, so the view may receive null as well as true or false.
     */
    void setFavorite(Boolean isFavorite);

    void showNext();

    void showCancel();

    void showBack();

    void showPromoList(List<PromoModel.MonthStatus> promos, String title);

    void showPromoState(PromoModel promoModel, boolean expandedHeight);

    void showFinish();

    void showRefresh();

    void hideDialog();

    void showPromoItem(PromoModel.KitInfo promoItem);

    void showTitle(String promoDetail);

    void showSubtitle();

    void showNotice();

    void showMessage(String message);

    void showSectionItem(ApiError sectionItem, String item);

    void showCounter(int amount);

    void showPair(String value, String promoDetail);

    void showPromoWithCode(PromoModel promoModel, String code);

    void showPromoDetail(String promoDetail, PromoModel.Gifts promoModel);

    void showWarning(String warning);

    void showDate(String date);

    void showPromoListState(List<PromoModel.HiringStep> promoList, boolean expandedHeight);

    void showOptions(List<PromoModel.Effort> tagList);

    void showJoinPromoSuccess(String message, boolean teamHunting);

    void showImage(String image);

    void showHelp();

    void showUrl(String url);

    void showPromoInfo(String label, String promoDetail, String value);

    void showLink(String promoDetail);

    void showItems(List<PromoModel.KitInfo> promoItemList);

    void showBadges(List<PromoModel.BannerHeader> checkResponse);

    void showEmptyPromo();

    void showBadge(PromoModel.BannerHeader description);

    void showStatus(Amount status);

    /**
     * Takes quantity and amount as ints, the status as an Amount and an image URL, all in one
     * call.
     */
    void showStatusDetail(int quantity, int amount, Amount status, String imageUrl);

    void showCaption(String caption);

    void showPairValue(String value, String status);

    void showConsumeDetail(PromoModel.Effort promoDetail, int imageUrl, String data);

    void showSuccess();

    void onRefresh();

    void showSections(List<PromoModel.Gifts> kits);

    public final class ConsumePromoDetailViewDefaults {
        /**
         * Applies a default for teamHunting. Bit 2 of mask means the caller left it out. For
         * example, mask 2 turns any passed teamHunting into false, while mask 0 keeps the value
         * passed. Bit 1 changes nothing here, so message is always passed through.
         */
        public static void showJoinPromoSuccess$default(ConsumePromoDetailView consumePromoDetailView, String message, boolean teamHunting, int mask, Object superCall) {
            // A non-null superCall is rejected with UnsupportedOperationException before any
            // argument is used.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showJoinPromoSuccess");
            }
            if ((mask & 2) != 0) {
                teamHunting = false;
            }
            consumePromoDetailView.showJoinPromoSuccess(message, teamHunting);
        }
    }
}
