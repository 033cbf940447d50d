/*
 * Creates a thread that runs block, applies only the options that were given, and starts it unless
 * start is false.
 */
package util.thread

fun startThread(
    start: Boolean = true,
    daemon: Boolean = false,
    loader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    if (daemon) thread.setDaemon(true)
    // A priority of zero or below, including the default of -1, leaves the inherited priority
    // unchanged.
    if (priority > 0) thread.setPriority(priority)
    if (name != null) thread.setName(name)
    if (loader != null) thread.setContextClassLoader(loader)
    if (start) thread.start()
    return thread
}
