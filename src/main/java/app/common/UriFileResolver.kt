package app.common

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import `is`.c0_2
import `is`.x_2
import `is`.y_2
import java.io.FileInputStream
import java.io.FileNotFoundException

class UriFileResolver(private val context: Context) {

    fun getFileName(fileUri: Uri): String {
        var result = ""
        val contentResolver = context.contentResolver
        // Returns "" when the query gives no cursor. A cursor must have a first row with a
        // DISPLAY_NAME column.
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
    fun toFilePart(uri: Uri?): y_2.c_2 {
        return uri?.let {
            val parcelFileDescriptor =
                context.getContentResolver().openFileDescriptor(it, "r", null)
            val inputStream = FileInputStream(parcelFileDescriptor?.fileDescriptor)

            y_2.c_2.c.c(
                "file",
                getFileName(uri),
                c0_2.a.j(
                    vr.b_2.c(inputStream),
                    context.contentResolver.getType(it)?.let { type -> x_2.e.b(type) }
                )
            )
        } ?: y_2.c_2.c.c("", "", c0_2.a.e("", x_2.e.b("text/plain")))
    }
}
