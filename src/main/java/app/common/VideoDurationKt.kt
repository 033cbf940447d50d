package app.common

import android.media.MediaMetadataRetriever
import java.util.HashMap

fun getVideoDurationSeconds(url: String): Long {
    return try {
        // Con esto se recuperas su duración en milisegundos
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(url, HashMap())

        // Milliseconds are truncated to whole seconds, so 2999 becomes 2. Any failure, including
        // missing metadata, returns 0.
        val time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        mmr.release()

        time / 1000 // To get seconds
    } catch (e: Exception) {
        e.printStackTrace()

        0
    }
}
