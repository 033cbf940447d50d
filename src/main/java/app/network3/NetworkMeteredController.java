/*
 * Condition controller, fed by the same network monitor source, for work whose required network
 * type is METERED; it reports a violation when the current network state does not satisfy that.
 */
package app.network3;

import android.content.Context;

import connectivity.NetworkStatus;

import jobs.JobSpec;

import monitors.StateMonitors;

import taskexec.TaskRunner;

import work.NetworkRequirement;
import work.WorkLogger;

/**
 * A {@link ConditionController} for metered connectivity.
 */
public class NetworkMeteredController extends ConditionController<NetworkStatus> {

    private static final String TAG = WorkLogger.createTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context conn, TaskRunner taskExecutor) {
        super(StateMonitors.getInstance(conn, taskExecutor).getNetworkMonitor());
    }

    @Override
    boolean matchesNetworkState(JobSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkRequirement.METERED;
    }

    @Override
    boolean isViolatedBy(NetworkStatus networkState) {
        // A connected but unmetered network violates, as does any disconnected one.
        return !networkState.isConnected() || !networkState.isMetered();
    }
}
