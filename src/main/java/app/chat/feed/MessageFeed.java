/*
 * Feed operations for inserting, updating, locating and scrolling items; MessageFeedAdapter
 * implements them.
 */
package app.chat.feed;

public interface MessageFeed
{
	boolean isNearBottom();
	void insertItem(Object item, int index);
	void itemChanged(Object item);
	void scrollToBottom();
	int indexOf(Object item);
}
