/*
 * Implemented by view holders that MessageFeedAdapter highlights when grouped.
 */
package app.chat.feed;

public interface Highlightable {
	void unhighlight();
	void highlight();
}
