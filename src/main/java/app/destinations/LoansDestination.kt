/*
 * Registers the loans screen as a navigation destination under the route "loans", rendering
 * LoansScreen with the scope's navigator and reading no arguments.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import es.pelrevia.rentabilibar.ui.loans.LoansScreen

object LoansDestination : AppDestination {
    @Composable
    override fun DestinationScope<Unit>.Content() {
        LoansScreen(navigator = destinationsNavigator)
    }

    override val baseRoute: String = "loans"

    override val route: String
        get() = LoansDestination.baseRoute

    /**
     * routeName resolves through route to baseRoute, so all three yield "loans".
     */
    val routeName: String
        get() = LoansDestination.route

    override fun argsFrom(bundle: Bundle?) = bindArgs(bundle)

    /** Nothing to read: the loans list takes no arguments. */
    fun bindArgs(instructions: Bundle?) = Unit
}
