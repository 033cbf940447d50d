package snapshot

import androidx.compose.ui.Modifier

/**
 * Reads made inside block are tracked with the node's single observer under ReadObserver.key.
 */
internal fun <T> T.observeReads(block: () -> Unit) where T : Modifier.Node, T : SnapshotHost {
    // Reuse the node's observer, creating and storing one on first use
    val readObserver = this.readObserver ?: ReadObserver(this).also { this.readObserver = it }
    requireOwner().snapshotObserver.observe(readObserver, ReadObserver.key, block)
}
