/*
 * Result that wraps the PdfModel produced by a PDF download.
 */
package app.model6

import app.model4.DomainModel
import app.model4.PdfModel

data class DownloadPdfResult(
        val pdfData: PdfModel
) : DomainModel()
