package api;

import app.model4.PromoModel;
import app.model4.PromoWithPincode;
import results.JoinPromoResult;
import results.PromoDetailParams;
import results.PromoResult;
import results.RequestKitParams;

/**
 * Promotion details, kit requests and joining, keyed by card number.
 */
public interface TransferApi {
  PromoDetailParams getPromoDetail(String promoId, String cardNumber, String scheme);

  RequestKitParams requestKit(String promoId, String num, String kitId);

  PromoResult getPromo(String cardNumber);

  /**
   * Joins a promotion with reward method, local, tenant and two legal-basis choices.
   */
  JoinPromoResult joinPromo(String cardNumber, String rewardMethod,
                            String local, String tenantId,
                            PromoModel.LegalBases recurweek, PromoModel.LegalBases broadcaster);

  /**
   * Stores a promotion together with its pincode.
   */
  void savePromoWithPincode(PromoWithPincode promo);
}
