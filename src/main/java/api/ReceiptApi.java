package api;

import results.ProductDetailResult;
import results.ReceiptList;

/**
 * Lists receipts and loads one receipt by id.
 */
public interface ReceiptApi {
  ReceiptList getReceipts();

  ProductDetailResult getReceipt(String id);
}
