package api;

import app.model.RedeemRequest;
import results.GiftCategoryResult;
import results.GiftDetailResult;
import results.GiftRedemption;

/**
 * Gift lookup, categories and redemption, each scoped to a session.
 */
public interface RecordApi {
  GiftDetailResult getGiftDetail(String giftId, String sessionId);

  GiftCategoryResult getGiftCategories(String sessionId);

  /**
   * Same result type as the id lookup, but keyed by gift code.
   */
  GiftDetailResult getGiftDetailByCode(String giftCode, String sessionId);

  GiftRedemption redeem(String sessionId, RedeemRequest request);
}
