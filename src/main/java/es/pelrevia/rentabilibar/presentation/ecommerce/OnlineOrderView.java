/*
 * Commands the online order screen accepts, and every method returns void. Most screen blocks come
 * as a show and hide pair, where the show side carries the text or list to display. The remaining
 * calls pass data for the screen to act on: a user for the validation alert, a pending order, or
 * store details.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce;

import app.ui.common.BaseView;

import java.util.List;

import app.model4.LocalDescription;
import app.model4.LocalStores;
import app.model4.LocalSuccessActivationModal;
import app.model4.UserModel;

import app.model6.LocalsResult;

/**
 * The online order screen: the local's store page (header media, texts, stores and descriptions)
 * shown or hidden block by block, the validation gate, and the hand-offs to a store's web shop or
 * to its activation.
 */
public interface OnlineOrderView extends BaseView {
   /**
    * Shows the content and hides the loading state in one call.
    */
   void showContentAndHideLoading();

   void showContent();

   void hideContent();

   void showValidatePlaceholder();

   void hideValidatePlaceholder();

   void showDescription(String description);

   void hideDescription();

   void showTitle(String title);

   void hideTitle();

   void showSubtitle(String subtitle);

   void hideSubtitle();

   void showHelp(String text);

   void hideHelp();

   void showStock(String stock);

   void hideStock();

   void showInfo(String info);

   void hideInfo();

   void showFooter(String footer);

   void hideFooter();

   /**
    * Has no matching show method in this interface.
    */
   void hideVideo();

   /**
    * Takes the stores to list, while showStores and hideStores take no arguments.
    */
   void showStoreList(List<LocalStores> stores);

   void showStores();

   void hideStores();

   void showShowAllButton();

   void hideShowAllButton();

   void showDescriptionList(List<LocalDescription> descriptions);

   void hideDescriptionList();

   /**
    * Takes both an image URL and a video URL, and hidePlayButton takes neither.
    */
   void showPlayButton(String imageUrl, String videoUrl);

   void hidePlayButton();

   void showValidationAlert(UserModel userModel);

   void setPendingOrder(LocalSuccessActivationModal pendingOrderModel);

   void playVideo(String videoUrl);

   void onLocalSelected(String localSelected, LocalStores store);

   /**
    * Receives everything in a single call: the URL, cookies, store name, client code, local id and
    * the selected store.
    */
   void openStoreDetail(String url, String cookies, String storeName, String clientCode, String localId, LocalStores store);

   void trackStoreClick(String localName, String localId, LocalStores store, boolean isRedirect);

   void setupToolbarActions(LocalsResult locals);

   void hideListTitle();
}
