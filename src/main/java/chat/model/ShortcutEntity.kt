package chat.model

/**
 * A stored home shortcut of the user (shortcut_entity). listOrder is the server's order and
 * userOrder the one the user chose, if any.
 */
class ShortcutEntity(
    val id: Int,
    val section: String?,
    val name: String?,
    val listOrder: Int?,
    val userOrder: Int?,
    val deepLink: String?,
    val icon: String?,
    val iconHighlight: String?,
    val isDefault: Boolean?
)
