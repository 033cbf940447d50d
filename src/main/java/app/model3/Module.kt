/*
 * Describes one JSON object read with Gson, where each aliased SerializedName annotation binds a
 * JSON key to the property of the same name.
 */
package app.model3

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Nested items are held as a list of Content objects, and a key absent from the JSON leaves that
 * property null.
 */
data class Module(
    @JsonName("backgroundColor")
    val backgroundColor: String?,
    @JsonName("collapsable")
    val collapsable: Boolean?,
    @JsonName("collapsed")
    val collapsed: Boolean?,
    @JsonName("content")
    val content: List<Content>?,
    @JsonName("contentType")
    val contentType: Int?,
    @JsonName("horizontal")
    val horizontal: Boolean?,
    @JsonName("label")
    val label: String?,
    @JsonName("order")
    val order: Int?,
    @JsonName("title")
    val title: String?
)
