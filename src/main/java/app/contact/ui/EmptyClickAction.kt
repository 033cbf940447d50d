/*
 * No-op zero-argument callback; SolutionDetailContent uses it as the default back action.
 */
package app.contact.ui

object EmptyClickAction : () -> Unit {
    override fun invoke() {}
}
