package app.destinations

import ai.a_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.nav.b_2
import es.pelrevia.rentabilibar.ui.loans.LoansScreen
import m3.d_2
import m3.o_2

/**
 * No arguments are taken (the receiver is Unit), so the route name below is the bare base route
 * with no placeholders.
 */
object LoansDestination : AppDestination {
    @Composable
    override fun a_2<Unit>.Render() {
        LoansScreen(component = d())
    }

    private const val baseRoute: String = "loans"

    override val route: String
        get() = LoansDestination.baseRoute

    override val routeName: String
        get() = LoansDestination.route

    override val namedArgs: List<o_2>
        get() = DestinationDefaults.getAllItems(this)

    /**
     * Parsing goes through bindArgs, so both entry points restore state the same way.
     */
    override fun parseArgs(instructions: Bundle?) = bindArgs(instructions)

    override val deepLinks: List<d_2>
        get() = DestinationDefaults.getSelectedItems(this)

    override val transition: b_2
        get() = DestinationDefaults.getSelectionState(this)

    fun bindArgs(instructions: Bundle?) = DestinationDefaults.restoreState(this, instructions)
}
