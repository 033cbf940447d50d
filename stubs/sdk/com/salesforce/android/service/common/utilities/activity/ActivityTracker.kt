// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): tracks the app's activities through ActivityLifecycleCallbacks, remembers the current one
// and tells its pause/resume listeners.
package com.salesforce.android.service.common.utilities.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

open class ActivityTracker : Application.ActivityLifecycleCallbacks {
    interface PauseListener { fun onPause(activity: Activity) }
    interface ResumeListener { fun onResume(activity: Activity) }

    private val pauseListeners = CopyOnWriteArraySet<PauseListener>()
    private val resumeListeners = CopyOnWriteArraySet<ResumeListener>()
    private var current: WeakReference<Activity>? = null
    private var application: Application? = null

    fun addPauseListener(listener: PauseListener): ActivityTracker = apply { pauseListeners.add(listener) }
    fun addResumeListener(listener: ResumeListener): ActivityTracker = apply { resumeListeners.add(listener) }
    fun removePauseListener(listener: PauseListener): ActivityTracker = apply { pauseListeners.remove(listener) }
    fun removeResumeListener(listener: ResumeListener): ActivityTracker = apply { resumeListeners.remove(listener) }

    /** Starts following the activities of the application of [context] (once). */
    fun register(context: Context) {
        val app = context.applicationContext as? Application ?: return
        if (application === app) return
        application?.unregisterActivityLifecycleCallbacks(this)
        application = app
        app.registerActivityLifecycleCallbacks(this)
    }

    fun unregister() {
        application?.unregisterActivityLifecycleCallbacks(this)
        application = null
    }

    fun setCurrentActivity(activity: Activity?) {
        current = activity?.let { WeakReference(it) }
    }

    fun currentActivity(): Activity? = current?.get()

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
        resumeListeners.forEach { it.onResume(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        pauseListeners.forEach { it.onPause(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
