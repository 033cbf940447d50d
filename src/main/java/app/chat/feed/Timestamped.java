/*
 * Items with a time, compared by MessageFeedAdapter to group entries.
 */
package app.chat.feed;

import java.util.Date;

public interface Timestamped {
	Date getTimestamp();
}
