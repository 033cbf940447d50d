/*
 * No-op string callback; SolutionDetailContent uses it as the default phone tap handler.
 */
package app.contact.ui

object EmptyLinkConsumer : (String) -> Unit {
    override fun invoke(value: String) {}
}
