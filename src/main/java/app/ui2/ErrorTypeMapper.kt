/*
 * Maps backend kinds to DialogType by ordinal. The aliases and top-level functions all route to
 * one implementation.
 */
package app.ui2

/**
 * Turns the numeric kind the backend sends with a message or an error (a version message's kind,
 * an error's type or code) into the DialogType that shows it: the kind is the type's position,
 * 0 ERROR, 1 SUCCESS, 2 INFO, 3 WARNING, 4 SECURITY. A missing or unknown kind shows as ERROR.
 */
object ErrorTypeMapper {
    fun toDialogType(kind: Int?): DialogType =
        DialogType.values().getOrNull(kind ?: -1) ?: DialogType.ERROR

    fun map(kind: Int?): DialogType = toDialogType(kind)

    fun fromCode(code: Int?): DialogType = toDialogType(code)
}

fun toDialogType(kind: Int?): DialogType = ErrorTypeMapper.toDialogType(kind)

/**
 * The code goes through the same ordinal mapping as a kind does.
 */
fun mapErrorType(code: Int?): DialogType = ErrorTypeMapper.toDialogType(code)
