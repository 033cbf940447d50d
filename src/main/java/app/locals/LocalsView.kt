/*
 * View contract that receives the list of locals to render.
 */
package app.locals

import app.model4.LocalModel
import app.ui.common.BaseView

/**
 * The validated-locals list: a null or empty list shows the placeholder.
 */
interface LocalsView : BaseView {
    fun showLocals(locals: List<LocalModel>?)
}
