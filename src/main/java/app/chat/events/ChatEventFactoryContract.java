/*
 * Declares the factory methods for chat analytics events, each taking orgId first and returning a
 * ready event object; ChatEventFactory implements every method with a direct constructor call.
 */
package app.chat.events;

import app.analytics.events.BackgroundedEvent;
import app.analytics.events.BatteryEvent;
import app.analytics.events.ConnectivityEvent;
import app.analytics.events.DeviceEvent;
import app.analytics.events.ErrorEvent;
import app.analytics.events.LifecycleEvent;
import app.analytics.events.OrientationEvent;
import com.salesforce.android.service.common.utilities.device.DeviceOrientation;

public interface ChatEventFactoryContract
{
    ConnectivityEvent createStatusEvent(String orgId, String screenName, String previous);

    ChatLifecycleEvent createLifecycleEvent(String orgId, String eventType, String lifeCycleState);

    LifecycleEvent createExtendedEvent(String orgId, String screenName, String previous, String backgrounding);

    BatteryEvent createCountEvent(String orgId, int level);

    DeviceEvent createFullEvent(String orgId, String model, String os, String sdkVersion, String networkCarrier, String connectivity);

    BackgroundedEvent createFlagEvent(String orgId, boolean backgrounding);

    ChatMessageEvent createSenderEvent(String orgId, String sender);

    LifecycleEvent createBasicEvent(String orgId, String screenName, String previous);

    /**
     * The implementation hands both values to QueuePositionEvent, which serializes them into its
     * jsonData string.
     */
    QueuePositionEvent createQueuePositionEvent(String orgId, String eventType, Integer queuePosition, Integer estimatedWaitTime);

    ChatStateEvent createStateEvent(String orgId, String eventType, String lifeCycleState);

    ErrorEvent createMediaEvent(String orgId, String errorCode, Integer httpStatusCode, String logDetails);

    /**
     * ftState is stored as is, while mimeType is turned into the event's fileType.
     */
    ChatFileEvent createFileTransferEvent(String orgId, String ftState, String mimeType);

    /**
     * payload is stored on an OrientationEvent with source "chat".
     */
    OrientationEvent createPayloadEvent(String orgId, DeviceOrientation payload);
}
