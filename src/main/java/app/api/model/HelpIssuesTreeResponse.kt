package app.api.model

import app.model4.ReasonsContainer
import com.google.gson.annotations.SerializedName as JsonName

data class HelpIssuesTreeResponse(
    @JsonName("reasons") val reasons: List<Reason>?,
    @JsonName("messageCard") val messageCard: MessageCard?,
    @JsonName("message") val message: String?
) {

    /**
     * A null reasons list gives null in the container, not an empty list, and the list order from
     * the response is kept.
     */
    fun toDomain() = ReasonsContainer(
        reasons = reasons?.map { reason -> reason.toDomain() },
        messageCard = messageCard?.toDomain(),
        message = message
    )

    data class Reason(
        @JsonName("id") val id: String?,
        @JsonName("name") val name: String?,
        @JsonName("reasonTypes") val reasonTypes: List<ReasonType>?,
        @JsonName("order") val order: Int?
    ) {
        // The JSON key sectionPlaceHolder binds to the property sectionPlaceholder, and this id is
        // an Int while Reason.id is a String.
        data class ReasonType(
            @JsonName("id") val id: Int?,
            @JsonName("name") val name: String?,
            @JsonName("hint") val hint: String?,
            @JsonName("sectionLabel") val sectionLabel: String?,
            @JsonName("url") val url: String?,
            @JsonName("needPremise") val needPremise: Boolean?,
            @JsonName("sectionPlaceHolder") val sectionPlaceholder: String?,
            @JsonName("qualityForm") val qualityForm: Boolean?
        ) {

            fun toDomain() = ReasonsContainer.Reason.ReasonDetail(
                id = id,
                name = name,
                hint = hint,
                sectionLabel = sectionLabel,
                url = url,
                needPremise = needPremise,
                sectionPlaceholder = sectionPlaceholder,
                qualityForm = qualityForm
            )
        }

        // order is copied as it is, and nothing here sorts reasons or their types by it.
        fun toDomain() = ReasonsContainer.Reason(
            id = id,
            name = name,
            reasonTypes = reasonTypes?.map { reasonType -> reasonType.toDomain() },
            order = order
        )
    }

    data class MessageCard(
        @JsonName("icon") val icon: String?,
        @JsonName("title") val title: String?,
        @JsonName("message") val message: String?,
        @JsonName("subtitle") val subtitle: String?,
        @JsonName("text") val text: String?
    ) {

        fun toDomain() = ReasonsContainer.MessageCard(
            icon = icon,
            title = title,
            message = message,
            subtitle = subtitle,
            text = text
        )
    }
}
