package kn

import app.common.LocaleProvider
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Utilidades de formateo de fechas.
 */
object AmountFormatter {

    /**
     * Formatea una fecha para mostrar al usuario. Devuelve una cadena vacía si la fecha es nula.
     */
    fun formatDate(date: Date?): String {
        // A new formatter on each call, since SimpleDateFormat instances are not safe to share
        // across threads.
        return if (date == null) "" else SimpleDateFormat("dd/MM/yyyy", LocaleProvider.getSpanishLocale()).format(date)
    }
}
