/*
 * Condition controller that picks out work needing a connected network and reports the constraint
 * as unmet when the monitored network state falls short.
 */
package app.network3;

import android.content.Context;

import connectivity.NetworkStatus;

import jobs.JobSpec;

import monitors.StateMonitors;

import taskexec.TaskRunner;

import work.NetworkRequirement;

/**
 * A {@link ConditionController} for work that needs a connected network.
 */
public class NetworkConnectedController extends ConditionController<NetworkStatus> {


    public NetworkConnectedController(Context conn, TaskRunner taskExecutor) {
        super(StateMonitors.getInstance(conn, taskExecutor).getNetworkMonitor());
    }

    @Override
    boolean matchesNetworkState(JobSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkRequirement.CONNECTED;
    }

    @Override
    boolean isViolatedBy(NetworkStatus networkState) {
        // Both connected and validated are required: a connected but unvalidated network still
        // counts as violated.
        return !networkState.isConnected() || !networkState.isValidated();
    }
}
