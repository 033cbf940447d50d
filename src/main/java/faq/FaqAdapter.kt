/*
 * Lists FAQ entries, each row holding a question text and an HTML answer rendered in a WebView.
 * Tapping a row toggles the answer's visibility and swaps the arrow icon at the question's end.
 * Only expanding logs an analytics event. Every bind reconfigures that row's WebView through
 * setupWebView before loading the answer.
 */
package faq

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.binding.FaqsRowBinding
import es.pelrevia.rentabilibar.R
import app.view.ext.wrapHtmlWithFont
import app.model4.FaqItemModel
import app.model4.TrackingModel

class FaqAdapter(private val faqs: List<FaqItemModel>) :
    RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    /**
     * Enables JavaScript, DOM storage, database storage, content access and zoom controls, and
     * sets the default cache mode and a default font size of 14. Because it runs on each bind,
     * recycled WebViews get the same settings again.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView) {
        with(webView) {
            with(settings) {
                builtInZoomControls = true
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                databaseEnabled = true
                allowContentAccess = true
                defaultFontSize = 14
            }
            webChromeClient = WebChromeClient()
        }
    }

    inner class FaqViewHolder(private val binding: FaqsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The row's context supplies the arrow drawables and the analytics call.
         */
        private val context = binding.root.context

        fun bind(faq: FaqItemModel) {
            setupWebView(binding.answer)
            binding.question.text = faq.question
            // Limits images and videos to the row width while keeping their aspect ratio.
            val style = "<style> video, img { max-width: 100%; height: auto; } </style>"
            // The style is prepended and every "height: 100%;" is then stripped from the combined
            // HTML before the font wrapper is applied, so media heights follow the style rule.
            binding.answer.loadDataWithBaseURL(
                null,
                (style + faq.answer).replace("height: 100%;", "").wrapHtmlWithFont("SF-Regular.ttf"),
                "text/html",
                "UTF-8",
                null
            )

            // The branch depends on the answer's current visibility, which bind does not reset, so
            // a recycled row keeps the state it had before.
            binding.faqLayout.setOnClickListener {
                val drawable = if (binding.answer.isGone) {
                    sendFaqEvent(context, faq.question)
                    binding.answer.isVisible = true
                    R.drawable.ic_formulario_flecha_arriba
                } else {
                    binding.answer.isVisible = false
                    R.drawable.ic_formulario_flecha_abajo
                }
                setArrowIcon(drawable)
            }
        }

        private fun setArrowIcon(drawable: Int) {
            // The array is ordered left, top, right, bottom, so only the right-hand drawable
            // (index 2) is replaced.
            val compoundDrawables = binding.question.compoundDrawables
            binding.question.setCompoundDrawablesWithIntrinsicBounds(
                compoundDrawables[0],
                compoundDrawables[1],
                context.getDrawable(drawable),
                compoundDrawables[3]
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = FaqsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bind(faqs[position])
    }

    /**
     * The count comes from the list given at construction; the adapter has no way to replace it.
     */
    override fun getItemCount() = faqs.size

    /**
     * A null title is sent as the text "null", because toString is called on the nullable value.
     */
    private fun sendFaqEvent(context:Context, faqTitle: String?) {
        AnalyticsTracker.logEvent(
            context,
            eventTitle = AnalyticsKeys.getEventHelpFaqExpand(),
            paramsList = listOf(TrackingModel("nombre", faqTitle.toString()))
        )
    }
}
