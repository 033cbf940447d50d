/*
 * Analytics event in group chatMessageEvents, with source "chat", recording only the message
 * sender.
 */
package app.chat.events;

import com.salesforce.android.service.common.analytics.annotations.EventGroup;
import app.analytics.events.AnalyticsEvent;
import com.google.gson.annotations.SerializedName;

@EventGroup(groupId = "chatMessageEvents")
public class ChatMessageEvent extends AnalyticsEvent
{
    @SerializedName("sender")
    private final String sender;

    public ChatMessageEvent(String orgId, String sender) {
        super("chat", orgId);
        this.sender = sender;
    }
}
