package app.chat.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.serialization.JsonSerializer;
import app.serialization.JsonSerializerBuilder;

class QueuePositionPayload
{
    @Expose
    @SerializedName("position")
    private Integer position;
    @Expose
    @SerializedName("estimatedWaitTime")
    private Integer estimatedWaitTime;

    private final JsonSerializer serializer = new JsonSerializerBuilder().exposedFieldsOnly().build();

    protected QueuePositionPayload(Integer position, Integer estimatedWaitTime)
    {
        this.position = position;
        this.estimatedWaitTime = estimatedWaitTime;
    }

    @Override
    public String toString()
    {
        return serializer.toJson(this);
    }
}
