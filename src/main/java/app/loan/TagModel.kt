package app.loan

import java.io.Serializable

/**
 * Etiqueta de información adicional (texto, colores e icono).
 *
 * @property text Texto a mostrar.
 * @property colorText Color del texto.
 * @property backgroundColor Color de fondo de la etiqueta.
 * @property icon Icono de la etiqueta.
 */
data class TagModel(
    val text: String = "",
    val colorText: String = "",
    val backgroundColor: String = "",
    val icon: String = ""
): Serializable
