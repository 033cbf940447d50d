/*
 * Wraps LoansScreen in a composable lambda with a navigator that ignores navigation calls.
 */
package es.pelrevia.rentabilibar.ui.loans

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import es.pelrevia.rentabilibar.ui.loans.LoansScreen

object LoansComposables {

    val loansContent: @Composable () -> Unit = {
        LoansScreen(navigator = EmptyDestinationsNavigator)
    }
}
