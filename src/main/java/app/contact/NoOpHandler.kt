package app.contact

import app.model5.ContentModel

// object برای نگهداری no-op functions
internal object NoOpHandler {
    /**
     * Default click handler that ignores the content it receives.
     */
    fun handle(it: ContentModel) {}
}
