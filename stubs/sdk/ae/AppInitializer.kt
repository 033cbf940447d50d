// Stand-in for an outside SDK's secondary initializer (not served, known only under the shrunk
// package name the app imports, ae; no class in the tree matches it). initialize records the
// application context, once.
package ae

import android.content.Context

object AppInitializer {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        if (this.context == null) this.context = context.applicationContext ?: context
    }
}
