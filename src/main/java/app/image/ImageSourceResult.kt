/*
 * Fetch result that holds an image source, its MIME type (which may be null) and where the data
 * came from. Two results are equal only when all three fields are equal.
 */
package app.image

import coil.decode.DataSource
import coil.decode.ImageSource

internal class ImageSourceResult(
        val source: ImageSource,
        val mimeType: String?,
        val dataSource: DataSource
) : FetchResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageSourceResult &&
                source == other.source &&
                mimeType == other.mimeType &&
                dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null MIME type hashes as 0, and each field is mixed in by multiplying by 31, so equal
        // results always get equal hash codes.
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
