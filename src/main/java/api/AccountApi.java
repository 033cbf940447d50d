package api;

import java.util.ArrayList;
import java.util.List;

import app.model.BillRequest;
import app.model.BillingAccount;
import app.model.ProductRequest;
import app.model4.DomainModel;
import app.model4.LocalIdMapping;
import app.model4.LocalModel;
import app.model4.PointModel;
import results.BillResult;
import results.LocalDetailsResult;
import results.LocalStatus;
import results.LocalsResult;
import results.Product;
import results.ProductInfo;

/**
 * Locals, products, points, billing and bill retrieval for the account.
 */
public interface AccountApi {
  boolean saveLocals(List<LocalModel> models);

  /**
   * Passing true discards cached locals before loading.
   */
  LocalsResult getLocals(boolean invalidate);

  void selectLocal(String localId);

  /**
   * Returns whether the pincode is accepted for the selected local.
   */
  boolean validateLocal(String pincode);

  LocalStatus getLocalStatus(LocalModel local);

  Product getProduct(ProductRequest params);

  ProductInfo getProductInfo(ProductRequest params);

  ArrayList<PointModel> getPoints(String sessionId, String localId);

  /**
   * Saves billing data and returns the updated domain model.
   */
  DomainModel saveBilling(String id, String accountId, BillingAccount account);

  void mapLocalId(LocalIdMapping mapping);

  /**
   * Drops cached account data so the next reads reload it.
   */
  void clearCache();

  BillResult getBill(BillRequest request);

  LocalDetailsResult getLocalDetails(String detailId, boolean hasPoints);
}
