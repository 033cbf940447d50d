package app.model

import app.model4.NewsTags
import com.google.gson.annotations.SerializedName

class SubjectList(
    @SerializedName("subjects")
    private val subjects: List<Tag>
) {
    companion object SubjectListFactory {
        fun fromTags(tags: List<NewsTags.Tag>): SubjectList {
            // Keeps the input order and size; an empty tag list yields an empty subject list.
            return SubjectList(tags.map { Tag.fromTag(it) })
        }
    }

    data class Tag(
        @SerializedName("slug")
        val slug: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("order")
        val order: Int?
    ) {
        companion object TagFactory {
            fun fromTag(tag: NewsTags.Tag): Tag {
                // A missing tag text becomes an empty name, so name is never null; order stays
                // null when userOrder is null.
                return Tag(tag.slug, tag.text ?: "", tag.userOrder)
            }
        }
    }
}
