/*
 * Builds the training screen as one composable: a header sheet is always drawn first, and then
 * exactly one body is picked by priority. The order is loading overlay, no-access placeholder, a
 * prompt to validate locals, a one-time jump to a pending item, and otherwise a two-tab list. The
 * screen state and lists arrive as parameters, and every user action goes back out through
 * callbacks. Two static fields on FormationsActivity are read and cleared here: sessionText gates
 * the one-time jump, and sessionFlag makes the tabs start on the completed page.
 */
package app.formations3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.ui.formations.FormationsActivity
import app.model2.ArticleModel
import app.model6.LocalsResult
import app.ui.buttons.TabRow
import app.ui.buttons.showEmptyState
import app.ui.buttons.showIconTitleButton
import app.ui.buttons.showValidationSheet
import app.loading.WhiteLoadingOverlay

/**
 * # Pantalla de formaciones
 *
 *  - Cabecera.
 *  - Tabs
 *      - Formaciones disponibles
 *      - Formaciones completadas
 *  - Dentro de cada tab el listado de formaciones
 */
@Composable
fun FormationsContent(
    pendingSfId: String?,
    showTopBar: Boolean = false,
    isLoading: Boolean,
    hasAccess: Boolean,
    locals: LocalsResult,
    inProgress: List<ArticleModel> = emptyList(),
    notStarted: List<ArticleModel> = emptyList(),
    all: List<ArticleModel> = emptyList(),
    completed: List<ArticleModel> = emptyList(),
    needsLocals: Boolean,
    onClickValidateLocals: () -> Unit,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onClickTertiary: () -> Unit = {},
    onItemClick: (ArticleModel) -> Unit = {},
    onRetry: () -> Unit = {},
    onPageChanged: (Int) -> Unit = {},
    hasError: Boolean,
    filter: Int,
) {
    // The header is drawn in every state. It receives the locals only when needsLocals is false;
    // otherwise setLocal is null.
    Column(Modifier.background(Color.White)) {

        /// Cabecera.
        showValidationSheet(
            title = "Formación",
            setLocal = if (!needsLocals) locals else null,
            onDownClick = onPrimaryAction,
            onBackClick = onSecondaryAction,
            onDeleteUser = onClickTertiary,
            showSheet = showTopBar,
        )


        // Branches are checked top to bottom, and the first true one wins. While loading, nothing
        // below shows, and a user without access never sees the locals prompt.
        when {

            /// Loading.
            isLoading -> {
                WhiteLoadingOverlay.Content()
            }

            /// Sin acceso
            !hasAccess -> {
                // This state has no callback, so the screen stays on this placeholder until
                // hasAccess changes.
                showEmptyState(
                    imageRes = R.drawable.im_placeholder_no_folder,
                    textResTitle = R.string.common_sorry_title,
                    textResSubtitle = R.string.training_notAccess_descriptionText,
                )
            }

            /// Solicitar Locales.
            needsLocals -> {
                // The locals prompt offers only onClickValidateLocals as its action.
                showIconTitleButton(
                    iconRes = R.drawable.ic_placeholder_limbo,
                    textRes = R.string.dialog_userLead_title,
                    labelRes = R.string.loans_noFormalisedLoans_subtitle,
                    onClickListener = onClickValidateLocals
                )
            }

            /// Mostrar pagina específica
            pendingSfId.isNullOrEmpty().not() && FormationsActivity.sessionText.isNullOrEmpty().not() -> {
                // This branch runs during composition, not from a click. It opens the pending item
                // through onItemClick with an ArticleModel that carries only sfId, and it needs
                // both pendingSfId and sessionText to be non-empty. It draws no body of its own.
                onItemClick.invoke(
                    ArticleModel(sfId = pendingSfId.orEmpty())
                )
                // Clearing sessionText makes this branch false on the next composition. The jump
                // therefore fires once, and later compositions fall through to the tabs even
                // though pendingSfId is still set.
                FormationsActivity.sessionText = null
            }

            /// Body
            else -> {
                /// TABS.
                val tabs =
                    listOf(
                        "Disponibles",
                        "Completadas"
                    )

                // The lambda receives the page index, 0 for Disponibles or 1 for Completadas. The
                // selection starts at 1 when sessionFlag is set.
                TabRow(
                    tabsName = tabs,
                    selectedTab = if (FormationsActivity.sessionFlag) 1 else 0
                ) {
                    // Notifies the currently composed page on every composition of the page content
                    onPageChanged(it)

                    Column(Modifier.fillMaxWidth()) {

                        /// list
                        if (hasError) {
                            // When hasError is true, the error placeholder replaces the content of
                            // both tabs.
                            showEmptyState(
                                imageRes = R.drawable.ic_error,
                                textResTitle = R.string.noDataPlaceholder_title,
                                textResSubtitle = R.string.myPurchases_errorMessage_cannotLoadSummary,
                            )

                        } else {

                            when (it) {
                                /// Disponibles.
                                0 -> {
                                    // The list shows if any of the three lists has items. For
                                    // example, if all is empty but inProgress holds one article,
                                    // FilterList is still drawn.
                                    if (all != null && (all.isNotEmpty() || inProgress.isNotEmpty() || notStarted.isNotEmpty())) {
                                        // The filter value is passed as activeFilterCount, and
                                        // tapping the filters button calls onRetry. showTopBar
                                        // doubles as the large-layout switch.
                                        FilterList(
                                            activeFilterCount = filter,
                                            isLarge = showTopBar,
                                            inProgress = inProgress,
                                            highlights = notStarted,
                                            courses = all,
                                            onItemClick = onItemClick,
                                            onClickFilters = onRetry
                                        )

                                    } else {
                                        showEmptyState(
                                            imageRes = R.drawable.ic_graduation,
                                            textResTitle = R.string.training_empty_available_placeholder_title,
                                            textResSubtitle = R.string.training_empty_available_placeholder_text,
                                        )

                                    }
                                }
                                /// Completadas.
                                1 -> {
                                    // The request to open on this tab is consumed here. After
                                    // this, sessionFlag is false, so the next composition computes
                                    // selectedTab as 0.
                                    FormationsActivity.sessionFlag = false
                                    // If completed is empty, the completed-empty placeholder is
                                    // shown instead of CompletedList.
                                    if (completed.isNotEmpty()) {
                                        CompletedList(
                                            showTopBar = showTopBar,
                                            completed = completed,
                                            onItemClick = onItemClick
                                        )
                                    } else {
                                        showEmptyState(
                                            imageRes = R.drawable.ic_graduation,
                                            textResTitle = R.string.training_empty_complete_placeholder_title,
                                            textResSubtitle = R.string.training_empty_complete_placeholder_text,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }
}
