package app.chat.events;

import app.json.Exposed;
import app.json.JsonName;
import app.serialization.JsonSerializer;
import app.serialization.JsonSerializerBuilder;

class QueuePositionPayload
{
    @Exposed
    @JsonName("position")
    private Integer position;
    @Exposed
    @JsonName("estimatedWaitTime")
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
