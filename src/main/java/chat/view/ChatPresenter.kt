/*
 * Keeps a chat session's queue state, position and estimated wait from client callbacks, and draws
 * them in a queue view built on an activity. Construction registers this object with the client
 * and its dispatcher, initializes the client, then sets the state to Initializing. Position and
 * wait callbacks always store their values, but push them to the view only when the queue style
 * matches. refreshActivity uses the weakly held activity if it is still alive, else the tracker's
 * current one. Ending or closing the session removes both registrations.
 */
package chat.view

import android.app.Activity
import com.salesforce.android.chat.core.ChatClient
import com.salesforce.android.chat.core.ChatEventListener
import com.salesforce.android.chat.ui.internal.presenter.ContentTag
import com.salesforce.android.chat.ui.internal.presenter.Discount
import com.salesforce.android.chat.ui.internal.presenter.PresenterListener
import com.salesforce.android.chat.ui.internal.queue.QueueView
import com.salesforce.android.chat.core.model.ChatState
import com.salesforce.android.chat.core.model.EndReason
import ui.form.WaitState as QueueStyle
import com.salesforce.android.service.common.utilities.activity.ActivityTracker
import app.ref.WeakValue

open class ChatPresenter constructor(
    private val mChatUIClient: ChatClient,
    private val mActivityTracker: ActivityTracker,
    private val mQueueStyle: QueueStyle,
    private val positionLimit: Int,
    private val waitLimit: Int
) : ChatEventListener, Discount, ContentTag {
    private var listener: PresenterListener? = null
    private var state: ChatState = ChatState.Ready
    /**
     * Stays at -1 until the client reports a value, and is passed to the view as is.
     */
    private var position = -1
    private var estimatedWaitTime = -1
    /**
     * Built on the first updateView call and reused after that, even when a different activity is
     * passed later.
     */
    private var queueView: QueueView? = null
    /**
     * A weak reference, so the presenter does not keep an activity alive. It is replaced each time
     * refreshActivity finds an activity.
     */
    private var activityRef: WeakValue<Activity?> = WeakValue.empty()

    init {
        // Listeners are added before initialize(), so callbacks raised during initialization reach
        // this presenter.
        registerListeners()
        mChatUIClient.initialize()
        state = ChatState.Initializing
    }

    private fun registerListeners() {
        mChatUIClient.addListener(this)
        mChatUIClient.dispatcher().addListener(this)
    }

    private fun updateView(activity: Activity, state: ChatState) {
        if (queueView == null)
            queueView = QueueView(activity, mQueueStyle, positionLimit, waitLimit)
        queueView?.update(state, position, estimatedWaitTime)
    }

    private fun setActivityRef(activity: Activity) {
        activityRef = WeakValue.of(activity)
    }

    override fun onPositionChanged(position: Int) {
        this.position = position
        if (mQueueStyle == QueueStyle.Position) queueView?.updatePosition(position)
    }

    override fun onStateChanged(state: ChatState) {
        this.state = state
        refreshActivity()
        if (state == ChatState.Connected) onSessionClosed()
    }

    override fun onChatEnded(endReason: EndReason) {
        // Unregistering first stops further callbacks before the view is told why the chat ended.
        onSessionClosed()
        queueView?.onChatEnded(endReason)
    }

    override fun onEstimatedWaitChanged(waitTime: Int, position: Int) {
        estimatedWaitTime = waitTime
        this.position = position
        if (mQueueStyle == QueueStyle.EstimatedWaitTime) queueView?.updateEstimatedWait(
                estimatedWaitTime,
                this.position
        )
    }

    open fun unregisterListeners() {
        mChatUIClient.removeListener(this)
        mChatUIClient.dispatcher().removeListener(this)
    }

    override fun refreshActivity() {
        // Prefer the remembered activity, otherwise fall back to the tracker's current one.
        val weakActivity: Activity? = if (activityRef != null && activityRef.get() != null) activityRef.get() else mActivityTracker.currentActivity()
        // With no activity available, nothing is drawn and the stored reference stays unchanged.
        if (weakActivity != null) {
            updateView(weakActivity, getState())
            setActivityRef(weakActivity)
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onSessionClosed() {
        unregisterListeners()
    }

    override fun onQueueClosed() {
        unregisterListeners()
    }

    /**
     * Returns Initializing after construction until the first onStateChanged call replaces it.
     */
    override fun getState(): ChatState {
        return state
    }

    override fun setListener(l: PresenterListener?) {
        listener = l
    }
}
