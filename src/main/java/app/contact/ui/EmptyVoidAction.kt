/*
 * No-op zero-argument callback; SolutionDetailContent uses it as the default for opening a service
 * URL.
 */
package app.contact.ui

object EmptyVoidAction : () -> Unit {
    override fun invoke() {}
}
