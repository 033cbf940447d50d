/*
 * Builds chat analytics events: each method constructs one event object from its arguments and
 * returns a new instance, keeping no state, so calls can happen in any order. The shared analytics
 * event types get "chat" passed as their source here, while the chat-specific classes
 * (ChatLifecycleEvent, ChatMessageEvent, QueuePositionEvent, ChatStateEvent, ChatFileEvent) set
 * "chat" in their own constructors.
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

public class ChatEventFactory implements ChatEventFactoryContract
{
    @Override
    public ConnectivityEvent createStatusEvent(String orgId, String screenName, String previousState) {
        return new ConnectivityEvent("chat", orgId, screenName, previousState);
    }

    @Override
    public ChatLifecycleEvent createLifecycleEvent(String orgId, String eventType, String lifecycleState) {
        return new ChatLifecycleEvent(orgId, eventType, lifecycleState);
    }

    /**
     * Passes lastScreenType through to the five-value LifecycleEvent constructor; createBasicEvent
     * uses the four-value form without it.
     */
    @Override
    public LifecycleEvent createExtendedEvent(String orgId, String currentScreen, String lastScreen, String lastScreenType) {
        return new LifecycleEvent("chat", orgId, currentScreen, lastScreen, lastScreenType);
    }

    /**
     * chargeLevel is passed through unchanged; no range check happens here.
     */
    @Override
    public BatteryEvent createCountEvent(String orgId, int chargeLevel) {
        return new BatteryEvent("chat", orgId, chargeLevel);
    }

    @Override
    public DeviceEvent createFullEvent(String orgId, String manufacturer, String model, String osVersion, String appId, String appVersion) {
        return new DeviceEvent("chat", orgId, manufacturer, model, osVersion, appId, appVersion);
    }

    @Override
    public BackgroundedEvent createFlagEvent(String orgId, boolean backgrounded) {
        return new BackgroundedEvent("chat", orgId, backgrounded);
    }

    @Override
    public ChatMessageEvent createSenderEvent(String orgId, String sender) {
        return new ChatMessageEvent(orgId, sender);
    }

    @Override
    public LifecycleEvent createBasicEvent(String orgId, String currentScreen, String lastScreen) {
        return new LifecycleEvent("chat", orgId, currentScreen, lastScreen);
    }

    /**
     * eventType ends up as the event's lifecycleState, because QueuePositionEvent fixes its own
     * eventType to "QueuePosition".
     */
    @Override
    public QueuePositionEvent createQueuePositionEvent(String orgId, String eventType, Integer queuePosition, Integer estimatedWaitTime) {
        return new QueuePositionEvent(orgId, eventType, queuePosition, estimatedWaitTime);
    }

    @Override
    public ChatStateEvent createStateEvent(String orgId, String eventType, String lifecycleState) {
        return new ChatStateEvent(orgId, eventType, lifecycleState);
    }

    /**
     * httpStatusCode is boxed, so null is accepted and passed through as is.
     */
    @Override
    public ErrorEvent createMediaEvent(String orgId, String errorCode, Integer httpStatusCode, String logDetails) {
        return new ErrorEvent("chat", orgId, errorCode, httpStatusCode, logDetails);
    }

    /**
     * contentType is reduced by ChatFileEvent to either "image" or "document".
     */
    @Override
    public ChatFileEvent createFileTransferEvent(String orgId, String eventType, String contentType) {
        return new ChatFileEvent(orgId, eventType, contentType);
    }

    @Override
    public OrientationEvent createPayloadEvent(String orgId, DeviceOrientation payload) {
        return new OrientationEvent("chat", orgId, payload);
    }
}
