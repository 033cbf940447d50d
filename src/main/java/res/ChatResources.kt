/*
 * Holds integer resource ids, not the resources themselves, so each must be resolved through a
 * Context when used; each object's values are set on its first access.
 */
package res

import es.pelrevia.rentabilibar.R

// Resource ids of the chat's dialogs (photo source picker and confirmation), grouped under the
// names the dialog classes read them by.

/** Theme of the chat's alert dialogs. */
object GiftsFilterView {
    val dialogTheme: Int = R.style.ChatDialogTheme
}

/** Texts of the chat's confirmation dialog. */
object GiftsListPresenter {
    val confirmTitle: Int = R.string.chat_confirm_title
    val confirmMessage: Int = R.string.chat_confirm_message
    val confirmAccept: Int = R.string.chat_confirm_accept
    val confirmCancel: Int = R.string.chat_confirm_cancel
}

/** Colours of the photo source rows. */
object ContentTag {
    /**
     * A colour resource id; it still has to be resolved to a colour value before tinting.
     */
    val photoSourceIconTint: Int = R.color.chat_photo_source_icon_tint
}

/** View ids of a photo source row. */
object ViewIds {
    val photoSourceIcon: Int = R.id.chat_photo_source_icon
    val photoSourceLabel: Int = R.id.chat_photo_source_label
}
