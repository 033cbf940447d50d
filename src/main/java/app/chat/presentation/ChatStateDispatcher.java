/*
 * Fans out chat session callbacks: after bindTo registers it on a CoreSession, state changes,
 * state events and chat events are forwarded to every listener added here, and the latest state is
 * cached for getState. The listener sets are backed by ConcurrentHashMap, so adding or removing a
 * listener during a dispatch doesn't throw ConcurrentModificationException, and adding the same
 * listener twice keeps one entry.
 */
package app.chat.presentation;

import com.salesforce.android.chat.core.CoreSession;
import com.salesforce.android.chat.core.EventListener;
import com.salesforce.android.chat.core.StateListener;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.salesforce.android.chat.core.model.ChatState;
import com.salesforce.android.chat.core.model.ChatEvent;
import com.salesforce.android.chat.core.model.StateChange;

public class ChatStateDispatcher implements StateListener, EventListener
{
	private Set<StateListener> stateListeners = Collections.newSetFromMap(new ConcurrentHashMap<StateListener, Boolean>());
	private Set<EventListener> eventListeners = Collections.newSetFromMap(new ConcurrentHashMap<EventListener, Boolean>());
	/**
	 * Returned by getState until bindTo or onStateChanged replaces it.
	 */
	private ChatState state = ChatState.Ready;

	@Override
	public void onStateChanged(ChatState state)
	{
		// Cached before notifying, so a listener that calls getState sees the new value.
		this.state = state;
		for (StateListener listener : stateListeners)
		{
			listener.onStateChanged(state);
		}
	}

	@Override
	public void onStateEvent(StateChange stateChange)
	{
		// The cached state is not touched here; only onStateChanged updates it.
		for (StateListener listener : stateListeners)
		{
			listener.onStateEvent(stateChange);
		}
	}

	public void addEventListener(EventListener listener)
	{
		eventListeners.add(listener);
	}

	public void addStateListener(StateListener listener)
	{
		stateListeners.add(listener);
	}

	public ChatState getState()
	{
		return state;
	}

	public void removeEventListener(EventListener listener)
	{
		eventListeners.remove(listener);
	}

	public void removeStateListener(StateListener listener)
	{
		stateListeners.remove(listener);
	}

	public void bindTo(CoreSession session)
	{
		// The current state is read before registering, so any later change overwrites it.
		state = session.getState();
		session.addStateListener(this);
		session.addEventListener(this);
	}

	@Override
	public void onEvent(ChatEvent event)
	{
		for (EventListener listener : eventListeners)
		{
			listener.onEvent(event);
		}
	}
}
