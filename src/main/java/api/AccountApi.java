package api;

import java.util.ArrayList;
import java.util.List;

import app.model.BillRequest;
import app.model.BillingAccount;
import app.model.CifRequest;
import app.model4.DomainModel;
import app.model4.LocalIdMapping;
import app.model4.LocalModel;
import app.model4.PointModel;
import app.model6.AddCifResult;
import app.model6.DownloadPdfResult;
import app.model6.LocalDetailsResult;
import app.model6.LocalModelResult;
import app.model6.LocalsResult;
import app.model6.RemoveCifResult;

/**
 * Locals (premises) of the account, their CIFs, detail, billing, bills and points.
 */
public interface AccountApi {
  /**
   * Passing true loads the locals from the backend and stores them; false reads the stored ones.
   */
  LocalsResult getLocals(boolean online);

  boolean saveLocals(List<LocalModel> locals);

  RemoveCifResult removeCif(CifRequest cifRequest);

  AddCifResult addCif(CifRequest cifRequest);

  void setLocalActive(String localId);

  /**
   * Downloads and stores the detail of one local; returns whether the request succeeded.
   */
  boolean downloadDetail(String id);

  /**
   * Drops the stored locals so the next offline read is empty.
   */
  void clearLocals();

  LocalModelResult saveLocalModel(LocalModel localModel);

  /**
   * Passing true downloads the detail before reading it from the cache.
   */
  LocalDetailsResult getLocalDetails(String id, boolean online);

  DomainModel saveBillingAccount(String id, String localId, BillingAccount request);

  DownloadPdfResult lookupBill(BillRequest pdfRequest);

  ArrayList<PointModel> pointsByDate(String initDate, String endDate);

  void transferPoints(LocalIdMapping data);

  /**
   * Removes one local from the stored locals.
   */
  void deleteLocal(String localId);
}
