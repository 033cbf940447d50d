/*
 * No-op callback that ignores a nullable string; it is the default button click handler.
 */
package app.contact.ui

object EmptyValueConsumer : (String?) -> Unit {
    override fun invoke(value: String?) {}
}
