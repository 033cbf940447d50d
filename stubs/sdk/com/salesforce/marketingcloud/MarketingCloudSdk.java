// Stand-in for the Salesforce Marketing Cloud push SDK (not served): the push module's entry point.
// Java, like the SDK, so that Kotlin callers may use both sdk.getRegistrationManager() and
// sdk.registrationManager. No network: once configured, requestSdk hands out one in-memory instance
// whose managers keep the listeners, contact key and tracked events in memory.
package com.salesforce.marketingcloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.ArrayList;
import java.util.List;

public final class MarketingCloudSdk {

    /** Called once the SDK is initialized. */
    public interface WhenReadyListener {
        void ready(@NonNull MarketingCloudSdk sdk);
    }

    private static final Object LOCK = new Object();
    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> waiting = new ArrayList<>();

    private final MarketingCloudConfig config;
    private final RegistrationManager registrationManager;
    private final NotificationManager notificationManager = new NotificationManager();
    private final InAppMessageManager inAppMessageManager = new InAppMessageManager();
    private final AnalyticsManager analyticsManager;

    private MarketingCloudSdk(MarketingCloudConfig config) {
        this.config = config;
        this.registrationManager = new RegistrationManager();
        this.analyticsManager = new AnalyticsManager(config.getAnalyticsEnabled());
    }

    /**
     * Initializes the push module with its configuration (the SDK's own init entry, reached here
     * through SFMCSdk.configure). Listeners waiting in requestSdk are then called on the main thread.
     */
    @NonNull
    public static InitializationStatus init(@NonNull Context context, @NonNull MarketingCloudConfig config) {
        List<WhenReadyListener> ready;
        MarketingCloudSdk sdk;
        synchronized (LOCK) {
            if (instance == null) instance = new MarketingCloudSdk(config);
            sdk = instance;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (WhenReadyListener listener : ready) deliver(sdk, listener);
        // This stub initializes at once, never uses the context and always reports SUCCESS,
        // whereas the Marketing Cloud SDK initializes in the background and can also report
        // COMPLETED_WITH_DEGRADED_FUNCTIONALITY or FAILED.
        return new InitializationStatus(InitializationStatus.Status.SUCCESS);
    }

    /** The instance, or null while the SDK is not initialized. */
    @Nullable
    public static MarketingCloudSdk getInstance() {
        // Before init this stub returns null, whereas the Marketing Cloud SDK's getInstance throws
        // an IllegalStateException while the SDK is not initialized.
        synchronized (LOCK) {
            return instance;
        }
    }

    /** Calls the listener with the instance; before initialization the call waits for it. */
    public static void requestSdk(@NonNull WhenReadyListener listener) {
        MarketingCloudSdk sdk;
        synchronized (LOCK) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        deliver(sdk, listener);
    }

    private static void deliver(MarketingCloudSdk sdk, WhenReadyListener listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.ready(sdk);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.ready(sdk));
        }
    }

    @NonNull
    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    @NonNull
    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    @NonNull
    public InAppMessageManager getInAppMessageManager() {
        return inAppMessageManager;
    }

    @NonNull
    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }
}
