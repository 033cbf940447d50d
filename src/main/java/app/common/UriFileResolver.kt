/*
 * Reads a content URI's display name and bytes and wraps them as a multipart "file" part for an
 * upload request.
 */
package app.common

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.FileInputStream
import java.io.FileNotFoundException

class UriFileResolver(private val context: Context) {

    /**
     * Takes DISPLAY_NAME from the first row of the query; a null cursor gives an empty name.
     */
    fun getFileName(fileUri: Uri): String {
        var result = ""
        val contentResolver = context.contentResolver
        val returnCursor = contentResolver.query(fileUri, null, null, null, null)
        if (returnCursor != null) {
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            returnCursor.moveToFirst()
            result = returnCursor.getString(nameIndex)
            returnCursor.close()
        }
        return result
    }

    @Throws(FileNotFoundException::class)
    fun toFilePart(uri: Uri?): MultipartBody.Part {
        // A null URI yields a placeholder part with an empty name, empty file name and empty
        // plain-text body instead of throwing.
        return uri?.let {
            val parcelFileDescriptor =
                context.getContentResolver().openFileDescriptor(it, "r", null)
            // The whole content is read into memory; its media type comes from the content
            // resolver and stays null when unknown.
            val inputStream = FileInputStream(parcelFileDescriptor?.fileDescriptor)

            MultipartBody.Part.createFormData(
                "file",
                getFileName(uri),
                inputStream.readBytes().toRequestBody(
                    context.contentResolver.getType(it)?.let { type -> type.toMediaTypeOrNull() }
                )
            )
        } ?: MultipartBody.Part.createFormData("", "", "".toRequestBody("text/plain".toMediaTypeOrNull()))
    }
}
