package api;

import java.util.Date;

import app.model4.PurchaseSummary;
import app.model4.ReportState;
import app.model4.SalesResult;
import app.model4.SearchFilters;

/**
 * Sales and reporting for a tenant within a date range.
 */
public interface BillingApi {
  /**
   * Skip offsets paging; being an Integer, it may be null.
   */
  SalesResult getSales(String tenantId, Date from, Date to, String timeType, Integer skip);

  ReportState getReportState(String tenantId, Date from, Date to, String timeType);

  /**
   * Summary limited to n entries, with an optional risk score filter.
   */
  PurchaseSummary getPurchaseSummary(String tenantId, int n, String timeType, Integer riskScore);

  SearchFilters getSearchFilters();
}
