// Stand-in for the Salesforce service-common UI library (shipped with the chat SDK, not served):
// SalesforceTextView, a text view; here a plain AppCompatTextView inflatable from layouts.
package com.salesforce.android.service.common.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class SalesforceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
