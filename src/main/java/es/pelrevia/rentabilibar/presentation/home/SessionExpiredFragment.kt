package es.pelrevia.rentabilibar.presentation.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import es.pelrevia.rentabilibar.R

/**
 * Shown over the home content when the session has expired: it tells the user so, and its button
 * runs onAccept (the home screen clears the session and closes). One the system recreates has no
 * onAccept, and does the same through its home screen.
 */
class SessionExpiredFragment(private val onAccept: (() -> Unit)? = null) : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            isClickable = true
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setText(R.string.marketplace_message_error_401)
            })
            addView(Button(context).apply {
                setText(R.string.common_understood)
                setOnClickListener {
                    onAccept?.invoke() ?: (activity as? HomeActivity)?.run {
                        homeRouter.clearSession()
                        finishHome()
                    }
                }
            })
        }
    }
}
