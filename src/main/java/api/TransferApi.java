/*
 * Declares promotion calls keyed by local or premise ids: list, detail, joining, kit claims and
 * pin code submission.
 */
package api;

import app.model4.PromoModel;
import app.model4.PromoWithPincode;
import app.model6.JoinPromoResult;
import app.model6.PromoDetailParams;
import app.model6.PromosResult;
import app.model6.RequestKitParams;

public interface TransferApi {
  PromoDetailParams getPromo(String typePromo, String slugPromo, String localId);

  RequestKitParams claimKit(String idPromotion, String idPremise, String idKit);

  PromosResult getPromoList(String localId);

  /**
   * The only call that takes two LegalBases values, passed positionally as basesA then basesB
   * after the id, type and extra strings.
   */
  JoinPromoResult joinPromo(String idPremise, String idPromotion, String type, String extra, PromoModel.LegalBases basesA, PromoModel.LegalBases basesB);

  void submitPincode(PromoWithPincode promoWithPincode);
}
