/*
 * One tutorial page: it reads its 1-based position from the arguments, picks its icon,
 * illustration, title and subtitle by resource names built from that position, and shows the
 * finish button only on the last page. The finish click is forwarded to the host activity, which
 * must implement TutorialCallback.
 */
package es.pelrevia.rentabilibar.presentation.tutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.R.id as ResourceIds

class TutorialFragment : TutorialHiltFragment() {

    private lateinit var listener: TutorialCallback

    override fun onAttach(context: Context) {
        // The host is captured before super.onAttach; a host that is not a TutorialCallback fails
        // here with a ClassCastException naming the context.
        try {
            listener = activity as TutorialCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement TutorialListener")
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_tutorial, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the position argument the page keeps its layout defaults, but the finish
        // listener below is still attached.
        arguments?.takeIf { it.containsKey("extra_tutorial_position") }?.let {
            val tutorialPosition = it.getInt("extra_tutorial_position")

            // Images and texts are looked up by name from the page position
            requireView().findViewById<ImageView>(ResourceIds.tutorialIconImage).setImageResource(resources.getIdentifier("ic_tutorial_icono_$tutorialPosition", "drawable", context?.packageName))
            // The illustration name pads the position with a zero, so position 3 looks up
            // ic_tutorial_ilustracion_03, while the icon above uses ic_tutorial_icono_3.
            requireView().findViewById<ImageView>(ResourceIds.tutorialIllustrationImage).setImageResource(resources.getIdentifier("ic_tutorial_ilustracion_0$tutorialPosition", "drawable", context?.packageName))
            requireView().findViewById<TextView>(ResourceIds.tutorialTitleText).text = getString(resources.getIdentifier("tutorial.title$tutorialPosition", "string", context?.packageName))
            requireView().findViewById<TextView>(ResourceIds.tutorialSubtitleText).text = getString(resources.getIdentifier("tutorial.subtitle$tutorialPosition", "string", context?.packageName))
            // Position 4 is the last of the adapter's four pages, so only that page shows the
            // button.
            requireView().findViewById<Button>(ResourceIds.tutorialFinishButton).visibility = if (tutorialPosition == 4) View.VISIBLE else View.INVISIBLE
        }

        requireView().findViewById<Button>(ResourceIds.tutorialFinishButton).setOnClickListener {
            listener.onFinished()
        }
    }


}
