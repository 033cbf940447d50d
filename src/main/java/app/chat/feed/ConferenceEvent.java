/*
 * A Timestamped feed item with an id, used by MessageFeedAdapter to group entries.
 */
package app.chat.feed;

public interface ConferenceEvent extends Timestamped {
	String getId();
}
