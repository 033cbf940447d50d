/*
 * Looks both Throwable methods up once, when the companion loads, and calls them through
 * Method.invoke with the cause as the receiver.
 */
package platform

/**
 * How a throwable records the exceptions suppressed while it was being handled. This base form
 * reaches Throwable.addSuppressed/getSuppressed through reflection, so where they are missing it
 * records nothing and reports none; AndroidSuppressionStrategy calls them directly when the SDK
 * has them.
 */
open class SuppressionStrategy {

    open fun suppress(cause: Throwable, exception: Throwable) {
        addSuppressed?.invoke(cause, exception)
    }

    /**
     * A missing method or a non-array result gives an empty list, and array entries that are not
     * Throwable are dropped.
     */
    open fun suppressedExceptions(exception: Throwable): List<Throwable> =
        (getSuppressed?.invoke(exception) as? Array<*>)?.filterIsInstance<Throwable>() ?: emptyList()

    private companion object {
        // Only public methods are searched, matched by name and by the single Throwable parameter.
        val addSuppressed = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        val getSuppressed = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed" && it.parameterTypes.isEmpty()
        }
    }
}
