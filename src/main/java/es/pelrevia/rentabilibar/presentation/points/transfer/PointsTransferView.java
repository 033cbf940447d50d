/*
 * Callbacks the points-transfer screen handles: loading, refresh and empty states, source points
 * for a user, a transfer summary and the transfer outcome.
 */
package es.pelrevia.rentabilibar.presentation.points.transfer;

import app.ui.common.BaseView;
import app.model4.UserModel;
import model.DestinationLocal;
import model.SourceLocal;
import model.Summary;

import java.util.List;

public interface PointsTransferView extends BaseView {
    void showLoading();
    void showTransferSummary(Summary summary);
    /**
     * typeDestination is a boxed Integer, so an implementation can receive null.
     */
    void showTransferResult(boolean success, List<DestinationLocal> destinationLocals, int totalSelectedPoints, String selectedPointsValue, Integer typeDestination, UserModel userModel);
    void setRefreshing(boolean refreshing);

    void showEmptyState();

    void showPoints(List<SourceLocal> sourceLocals, UserModel userModel);
}
