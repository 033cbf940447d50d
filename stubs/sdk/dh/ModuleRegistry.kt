// Stand-in for an outside SDK's module registry (not served, and known only under the shrunk
// package name the app imports, dh; no class in the tree matches it). The application registers one
// DefaultModule at start; the registry keeps the registered modules, one per type.
package dh

object ModuleRegistry {
    private val modules = LinkedHashMap<Class<*>, Any>()

    @JvmStatic
    fun register(module: Any) {
        synchronized(modules) { modules[module.javaClass] = module }
    }
}
