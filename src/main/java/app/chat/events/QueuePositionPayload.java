/*
 * Holds a queue position and estimated wait time and turns them into a JSON string for
 * QueuePositionEvent.
 */
package app.chat.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class QueuePositionPayload
{
    @Expose
    @SerializedName("position")
    private Integer position;
    @Expose
    @SerializedName("estimatedWaitTime")
    private Integer estimatedWaitTime;

    private final Gson serializer = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    protected QueuePositionPayload(Integer position, Integer estimatedWaitTime)
    {
        this.position = position;
        this.estimatedWaitTime = estimatedWaitTime;
    }

    @Override
    public String toString()
    {
        // Gson drops null fields by default, so a null wait time yields just {"position":3}.
        return serializer.toJson(this);
    }
}
