package app.identity;

import com.google.firebase.installations.InstallationTokenResult;

import com.google.android.gms.tasks.Task;

public interface InstallationsApi {
    /**
     * ASYNC OPERATION
     * <p>
     * Get the installation auth token, optionally forcing a refresh.
     *
     * @return auth token result
     */
    Task<InstallationTokenResult> getToken(boolean forceRefresh);
    
    /**
     * ASYNC OPERATION
     * <p>
     * Get the installation ID.
     *
     * @return installation ID
     */
    Task<String> getId();
}
