package app.model6

import app.model4.DomainModel

/**
 * Whether the help request and its attachment were uploaded.
 */
data class UploadResult(val success: Boolean) : DomainModel()
