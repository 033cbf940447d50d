/*
 * Declares purchase reports for a local, each taking a date range or a year plus a drink code, and
 * a call returning the search settings.
 */
package api;

import app.model4.PurchaseSummary;
import app.model4.ReportState;
import app.model4.SalesResult;
import app.model4.SearchFilters;
import java.util.Date;

public interface BillingApi {
  /**
   * The only call combining a date range with the Integer web argument.
   */
  SalesResult getPurchasesSummary(String localId, Date initDate, Date endDate, String drinkCode, Integer web);

  ReportState getTotalPurchases(String localId, Date initDate, Date endDate, String drinkCode);

  SearchFilters getPurchasesSettings();

  PurchaseSummary getMonthlyPurchases(String localId, int year, String drinkCode, Integer web);
}
