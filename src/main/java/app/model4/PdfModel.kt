/*
 * Holds a PDF's name and its pdf string, both defaulting to empty.
 */
package app.model4

data class PdfModel(var name: String? = "", var pdf: String? = "")
