/*
 * Calls a purchases screen must handle: loading, retry, refresh and empty states, errors, a user's
 * purchase history, totals, detail and list views of a summary, month filtering, and a filter
 * dialog keyed by a MyPurchasesActivity summary type.
 */
package es.pelrevia.rentabilibar.presentation.purchases;

import app.ui.common.BaseView;
import app.model6.LocalsResult;
import app.model4.DateRange;
import app.model4.SearchFilters;
import app.model4.UserModel;

import java.util.LinkedHashMap;
import java.util.List;

public interface MyPurchasesView extends BaseView {

    void showPurchaseHistory(UserModel userModel);
    void showRetry();
    void hideRetry();
    void showLoading();
    void hideLoading();
    void showError(LocalsResult message);

    /**
     * Totals arrive as preformatted strings, together with the current-year and previous-year date
     * ranges.
     */
    void showPurchaseTotals(
            String totalSpent,
            String totalPoints,
            String totalUnits,
            String totalVolume,
            DateRange dateRangeCurrentYear,
            DateRange dateRangePreviousYear
    );

    void showPurchaseDetails(
            String currentCode,
            String previousCode,
            String summaryName,
            String totalSpent,
            SearchFilters.UnitType unitType,
            List<SearchFilters.Business.ColorPaletteEntry> summaryColors,
            DateRange dateRangeCurrentYear,
            DateRange dateRangePreviousYear,
            boolean isMonthlyView,
            List<SearchFilters.FormatModel> formats
    );

    /**
     * Takes the same leading parameters as showPurchaseDetails, but the colors and both date
     * ranges are passed as ints rather than objects.
     */
    void showPurchaseList(
            String currentCode,
            String previousCode,
            String summaryName,
            String totalSpent,
            SearchFilters.UnitType unitType,
            int summaryColors,
            int dateRangeCurrentYear,
            int dateRangePreviousYear,
            boolean isMonthlyView,
            List<SearchFilters.FormatModel> formats
    );

    void showRefreshing();

    void showEmptyState();

    /**
     * Months arrive as a LinkedHashMap, so iterating it keeps the order in which entries were
     * inserted.
     */
    void showFilteredPurchases(LinkedHashMap<String, String> purchaseMonths, int selectedMonthIndex);

    void showSummary();
    
    void showFilterDialog(MyPurchasesActivity.SummaryType summaryType);
}
