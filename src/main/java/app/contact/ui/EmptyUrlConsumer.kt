/*
 * No-op string callback; SolutionDetailContent uses it as the default website tap handler.
 */
package app.contact.ui

object EmptyUrlConsumer : (String) -> Unit {
    override fun invoke(value: String) {}
}
