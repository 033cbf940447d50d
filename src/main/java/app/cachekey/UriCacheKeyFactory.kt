package app.cachekey

import app.util.configurationKey
import android.net.Uri
import coil.key.Keyer as CacheKeyFactory
import coil.request.Options as RequestContext

/**
 * Generates an appropriate cache key based off the given [android.net.Uri].
 */
class UriCacheKeyFactory internal constructor() : CacheKeyFactory<Uri> {
    override fun key(uri: Uri, requestContext: RequestContext): String {
      return if (uri.scheme == "android.resource") {
        // Resource URIs also include the current configuration in the key.
        uri.toString() + "-" + configurationKey(requestContext.context.getResources().getConfiguration())
      } else {
        uri.toString()
      }
    }
}
