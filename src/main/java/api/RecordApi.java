/*
 * Declares gift reads for a local, either by slug or by order id, plus a redemption call that
 * takes the gift id and a request body.
 */
package api;

import app.model.GiftRedemptionRequest;
import app.model6.GiftCategoryResult;
import app.model6.GiftDetailResult;
import app.model6.GiftRedemption;

public interface RecordApi {
  GiftDetailResult getGift(String slugGift, String localId);

  GiftCategoryResult getGifts(String localId);

  GiftDetailResult getGiftByOrder(String localId, String orderId);

  GiftRedemption redeemGift(String idGift, GiftRedemptionRequest redeemGiftRequest);
}
