/*
 * Shows the detail screen for one loan with Jetpack Compose. ShowLoanDetail is the entry point: it
 * logs an analytics screen view, builds a back callback and hands the loan, its steps, the local
 * name and the manager to LoanDetailContent. LoanDetailContent draws a header, an optional step
 * progress row and a body that holds either a manager card or two info cards. StepsRow picks each
 * step's icon by comparing the step's position with that of the loan's status, and StepStatusRow
 * assembles the connectors, icon and label for one step. No state is shared; every value flows
 * down as a parameter.
 */
package es.pelrevia.rentabilibar.ui.loans

import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import app.ui.manager.ManagerCard
import cards.TagChip
import app.ui.buttons.Card as MahouCard
import app.ui.buttons.showValidationSheet
import es.pelrevia.rentabilibar.R
import app.util.formatAmount
import app.loan.LoanModel
import app.loan.StepModel
import app.loan.StepsModel
import app.model4.BusinessManagerModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import theme.AppColors
import theme.AppDimens
import theme.AppTypography

/**
 * Card with a top row (title, then the value text pushed right by a weighted spacer, then a
 * black-tinted icon) and a bottom row of an optional label and a right-aligned unit label.
 * valueRes defaults to 0, which serves as a "no label" marker.
 */
@Composable
private fun LoanInfoCard(@StringRes titleRes: Int, @StringRes valueRes: Int = 0, valueText: String, @StringRes unitRes: Int, @DrawableRes iconRes: Int) {
    MahouCard {
        Row {
            Text(text = stringResource(titleRes), style = AppTypography.body(), color = AppColors.primaryText())
            Spacer(modifier = Modifier.weight(1f))
            Text(text = valueText, style = AppTypography.body(), color = AppColors.primaryText())
            Spacer(modifier = Modifier.size(5.dp))
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.Black),
            )
        }
        Spacer(modifier = Modifier.size(4.dp))
        Row {
            // Resource id 0 is not a real string, so the label is only looked up when an id was
            // passed. Otherwise only the unit is shown.
            if (valueRes != 0) {
                Text(text = stringResource(valueRes), style = AppTypography.label(), color = AppColors.accent())
            }
            Spacer(modifier = Modifier.weight(1f))
            Text(text = stringResource(unitRes), style = AppTypography.label(), color = AppColors.accent())
        }
    }
}

/**
 * Horizontal progress bar for the loan's steps on a full-width white strip, with the steps centred
 * and scrollable through the LazyRow.
 */
@Composable
private fun StepsRow(steps: List<StepModel>, loan: LoanModel) {
    // The custom layout measures the child with the incoming max width, since adding 0 leaves it
    // unchanged. It then places the child at the origin, so its size and position are the measured
    // ones.
    Row(
        modifier = Modifier
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints.copy(maxWidth = constraints.maxWidth + 0.dp.roundToPx()))
                layout(placeable.width, placeable.height) {
                    placeable.place(0.dp.roundToPx(), 0)
                }
            }
            .fillMaxWidth(1f)
            .background(Color.White)
            .defaultMinSize(minHeight = 0.dp)
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // Position of the step whose id equals loan.status, or -1 when no step matches. In that
        // case every index is greater, so all steps get the pending oval icon.
        val currentIndex = steps.indexOfFirst { it.id == loan.status }
        // Index of the last step. With an empty list it is -1 and the loop below adds no items.
        val len = steps.size - 1
        LazyRow {
            for ((index, model) in steps.withIndex()) {
                // Steps before the current one are shown as passed, steps after it as pending, and
                // the matching step as current. Example: four steps with the status matching index
                // 1 give passed, current, pending, pending.
                val icon = when {
                    index < currentIndex -> R.drawable.pass_time_line
                    index > currentIndex -> R.drawable.oval_steps_state_loan
                    else -> R.drawable.current_time_line
                }
                // Each step becomes its own lazy item, and its connectors are chosen from its
                // index. The first step has no leading line and the last has no trailing line.
                item {
                    StepStatusRow(
                        rightLine = index != 0,
                        leftLine = index != len,
                        text = model.title.toString(),
                        findResourceHandler = icon
                    )
                }
            }
        }
    }
}

/**
 * One step cell: a row of leading connector, icon and trailing connector, with the title centred
 * below in 12sp text.
 */
@Composable
private fun StepStatusRow(rightLine: Boolean, leftLine: Boolean, text: String, @DrawableRes findResourceHandler: Int) {
    Column(
        modifier = Modifier
            .padding(0.dp)
            .defaultMinSize(minHeight = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .padding(0.dp)
                .defaultMinSize(minHeight = 0.dp)
        ) {
            // A missing connector is replaced by a fixed 32dp spacer, so end steps keep a similar
            // width and the icons stay roughly aligned.
            if (rightLine) RightConnector() else Spacer(modifier = Modifier.size(32.dp))
            StepIcon(findResourceHandler)
            if (leftLine) LeftConnector() else Spacer(modifier = Modifier.size(32.dp))
        }

        // The fixed 96dp width bounds the label, so long titles wrap inside the cell instead of
        // widening it.
        Box(
            modifier = Modifier
                .background(Color.White)
                .width(96.dp)
        ) {
            Text(
                text = text,
                style = AppTypography.body(),
                color = AppColors.primaryText(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Connector line drawn before a step icon. The 21dp top padding moves the line down within the
 * row, and it stretches to the available width while keeping its aspect ratio.
 */
@Composable
private fun RightConnector() {
    Image(
        painter = painterResource(R.drawable.rigth_horizontal_line),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 21.dp)
            .fillMaxWidth(),
        contentScale = ContentScale.Fit,
    )
}

@Composable
private fun LeftConnector() {
    Image(
        painter = painterResource(R.drawable.left_horizontal_line),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 21.dp)
            .fillMaxWidth(),
        contentScale = ContentScale.Fit,
    )
}

/**
 * Icon column with a fixed 35dp width and a white background, with 4dp above and 6dp below the
 * image.
 */
@Composable
private fun StepIcon(@DrawableRes findResourceHandler: Int) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(top = 4.dp)
            .width(35.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(findResourceHandler), contentDescription = null)
        Spacer(modifier = Modifier.size(6.dp))
    }
}

/**
 * Screen body. A top bar with the detail title calls navigativeBack on back, then comes a header
 * with the contract id and name, then the optional steps row and a white body filling the
 * remaining space.
 */
@Composable
private fun LoanDetailContent(loan: LoanModel, list: List<StepModel>, nameLocal: String, manager: BusinessManagerModel?, navigativeBack: () -> Unit = {}) {
    Column {
        showValidationSheet(title = stringResource(R.string.loans_detail_title), setLocal = null, onBackClick = navigativeBack)
        Column(
            modifier = Modifier
                .background(AppColors.headerBackground())
                .padding(AppDimens.screenPadding())
                .fillMaxWidth(),
        ) {
            Text(text = loan.contractId, style = AppTypography.heading(), color = AppColors.accent())
            Spacer(modifier = Modifier.size(8.dp))
            Text(text = loan.name, style = AppTypography.subtitle(), color = AppColors.primaryText())
        }
        // Comparing with true means the steps row is drawn only when showSteps is exactly true.
        if (loan.showSteps == true) {
            StepsRow(list, loan)
        }

        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(AppDimens.screenPadding())
                .fillMaxSize(),
        ) {
            Spacer(modifier = Modifier.size(8.dp))
            // tag is copied to a local value so the null check smart-casts it for TagChip.
            val tag = loan.tag
            if (tag != null) {
                TagChip(tag = tag)
            }
            Spacer(modifier = Modifier.size(8.dp))
            Text(text = loan.title, style = AppTypography.subtitle(), color = AppColors.primaryText())
            Spacer(modifier = Modifier.size(8.dp))
            Text(text = loan.description, style = AppTypography.description(), color = AppColors.primaryText())
            Spacer(modifier = Modifier.size(24.dp))

            // The manager card and the amount and period cards exclude each other, so only one
            // kind of information block is shown.
            if (loan.showManager) {
                ManagerCard(namelocal = nameLocal, business = manager)
            } else {
                // Amount card: formatAmount gives the text for loan.import, with the total label
                // and the euros unit underneath.
                LoanInfoCard(
                    titleRes = R.string.loans_amount_title,
                    valueRes = R.string.loans_total_title,
                    valueText = formatAmount(loan.import),
                    unitRes = R.string.loans_euros,
                    iconRes = R.drawable.ic_loans
                )
                Spacer(modifier = Modifier.size(AppDimens.screenPadding()))
                // Period card: no valueRes is given, so the default 0 hides the left label and
                // only the months unit appears.
                LoanInfoCard(
                    titleRes = R.string.loans_amount_returnPeriod,
                    valueText = loan.months.toString(),
                    unitRes = R.string.loans_month,
                    iconRes = R.drawable.ic_clipboard
                )
            }
        }
    }
}

/**
 * Entry composable. It reports the screen to analytics, takes the step list out of StepsModel and
 * passes everything to LoanDetailContent together with a back action.
 */
@Composable
fun ShowLoanDetail(navigator: DestinationsNavigator, loanModel: LoanModel, nameLocal: String, steps: StepsModel, manager: BusinessManagerModel?) {
    val context = LocalContext.current
    // The screen path appends the raw contract id, while the params carry the id passed through
    // AnalyticsEncoder.
    AnalyticsTracker.logScreenView(
        context,
        screenTitle = AnalyticsKeys.getTitleLoanDetail(),
        screenModal = AnalyticsKeys.getPathLoanDetail() + loanModel.contractId,
        reference = AnalyticsKeys.getScreenLoanDetail(),
        params = bundleOf(
            AnalyticsKeys.getKeyLoanId() to AnalyticsEncoder.normalizeKey(loanModel.contractId),
            AnalyticsKeys.getKeyStatus() to loanModel.tag?.text?.let { AnalyticsEncoder.normalizeKey(it) }
        )
    )
    val list = steps.steps
    // Keyed on navigator, so the same lambda is reused across recompositions until the navigator
    // changes. It calls navigateUp to leave the screen.
    val navigativeBack: () -> Unit = remember(navigator) { { navigator.navigateUp() } }
    LoanDetailContent(loanModel, list, nameLocal, manager, navigativeBack)
}
