/*
 * SectionListener is an empty marker interface, reached as SectionController.SectionListener.
 */
package sections

/**
 * Sections of a screen's content (the news article detail is one): a screen that hosts them is a
 * SectionListener. The listener declares nothing the screen must implement.
 */
object SectionController {
    interface SectionListener
}
