/*
 * Analytics event in group chatFileTransferEvents that records a file-transfer state and a coarse
 * file type derived from a MIME type.
 */
package app.chat.events;

import com.salesforce.android.service.common.analytics.annotations.EventGroup;
import app.analytics.events.AnalyticsEvent;
import com.google.gson.annotations.SerializedName;

@EventGroup(groupId = "chatFileTransferEvents")
public class ChatFileEvent extends AnalyticsEvent
{
    @SerializedName("ftState")
    private final String ftState;
    @SerializedName("fileType")
    private final String fileType;

    public ChatFileEvent(String orgId, String ftState, String mimeType)
    {
        super("chat", orgId);
        this.ftState = ftState;
        this.fileType = toFileType(mimeType);
    }

    /**
     * Any MIME type containing "image", such as "image/png", gives "image", and null also gives
     * "image"; anything else, such as "application/pdf", gives "document".
     */
    private String toFileType(String mimeType)
    {
        if (mimeType == null)
        {
            return "image";
        }
        return mimeType.contains("image") ? "image" : "document";
    }
}
