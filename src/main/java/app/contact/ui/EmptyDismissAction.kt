/*
 * No-op zero-argument callback; SolutionDetailContent uses it as the default how-it-works opener.
 */
package app.contact.ui

object EmptyDismissAction : () -> Unit {
    override fun invoke() {}
}
