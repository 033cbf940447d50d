/*
 * Converts NewsTags.Tag records into a Gson-serializable subjects list, mapping each tag
 * one-to-one and in order through Tag.fromTag.
 */
package app.model

import app.model4.NewsTags
import com.google.gson.annotations.SerializedName as c_2

class SubjectList(
    @c_2("subjects")
    private val subjects: List<Tag>
) {
    companion object SubjectListFactory {
        fun fromTags(tags: List<NewsTags.Tag>): SubjectList {
            return SubjectList(tags.map { Tag.fromTag(it) })
        }
    }

    data class Tag(
        @c_2("slug")
        val slug: String,

        @c_2("name")
        val name: String,

        @c_2("order")
        val order: Int?
    ) {
        companion object TagFactory {
            fun fromTag(tag: NewsTags.Tag): Tag {
                // A null tag text becomes an empty name, because name is non-nullable; slug and
                // userOrder are copied unchanged.
                return Tag(tag.slug, tag.text ?: "", tag.userOrder)
            }
        }
    }
}
