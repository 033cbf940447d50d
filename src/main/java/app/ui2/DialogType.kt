/*
 * Order matters: ErrorTypeMapper picks an entry by its position, so reordering the entries changes
 * which dialog each kind maps to.
 */
package app.ui2

/**
 * Kind of a dialog or toast; it picks the icon and the background colour DialogHelper shows.
 */
enum class DialogType {
    ERROR,
    SUCCESS,
    INFO,
    WARNING,
    SECURITY
}
