/*
 * No-op string callback; SolutionDetailContent uses it as the default email tap handler.
 */
package app.contact.ui

object EmptyTextConsumer : (String) -> Unit {
    override fun invoke(value: String) {}
}
