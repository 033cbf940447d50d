/*
 * Defines the "loan_detail" destination. It carries a LoanModel, a name string and a StepsModel as
 * required path segments, plus an optional BusinessManagerModel as a query parameter. buildRoute
 * and invoke serialize these values into a Direction, using custom nav types for the models and
 * DestinationsStringNavType for the name. argsFrom reverses this from the Bundle. Content passes
 * the parsed values to ShowLoanDetail, with the manager going to its manager parameter.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.loan.LoanModel
import app.loan.StepsModel
import app.model4.BusinessManagerModel
import app.navtype.businessManagerModelNavType
import app.navtype.loanModelNavType
import app.navtype.stepsModelNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import es.pelrevia.rentabilibar.ui.loans.ShowLoanDetail

object LoanDetailDestination : ArgsAppDestination<LoanDetailDestination.NavArgs> {
    data class NavArgs(
        val loanModel: LoanModel,
        val nameLocal: String,
        val steps: StepsModel,
        val businessMannagerModel: BusinessManagerModel?
    )

    private val routeName = "loan_detail"
    /**
     * The three path placeholders are required and the query value is optional. Every name here
     * must match the keys in arguments, buildRoute and argsFrom, including the spelling
     * businessMannagerModel.
     */
    override val route =
        getRouteName() + "/{loanModel}/{nameLocal}/{steps}?businessMannagerModel={businessMannagerModel}"

    override val baseRoute: String
        get() = routeName

    fun getRouteName(): String {
        return routeName
    }


    override val arguments: List<NamedNavArgument>
        get() {
        return listOf(
            navArgument("loanModel") {
                type = loanModelNavType

            },
            navArgument("nameLocal") {
                // nameLocal uses the library's string nav type rather than a custom one.
                type = DestinationsStringNavType

            },
            navArgument("steps") {
                type = stepsModelNavType

            },
            navArgument("businessMannagerModel") {
                type = businessManagerModelNavType
                // Only the manager argument may be null, which matches its nullable NavArgs field.
                nullable = true
            }
        )

    }

    /**
     * For example, the arguments produce "loan_detail/" followed by the serialized loan, name and
     * steps separated by '/', then "?businessMannagerModel=" and the serialized manager.
     */
    fun buildRoute(
        loanModel: LoanModel,
        nameLocal: String,
        steps: StepsModel,
        businessMannagerModel: BusinessManagerModel?
    ): Direction {
        return Direction(
            getRouteName() + "/" +
                    loanModelNavType.serialize(loanModel) + "/" +
                    DestinationsStringNavType.serializeValue("nameLocal", nameLocal) + "/" +
                    stepsModelNavType.serialize(steps) + "?" +
                    "businessMannagerModel" + "=" +
                    businessManagerModelNavType.serialize(businessMannagerModel)
        )
    }

    override fun invoke(navArgs: NavArgs): Direction = buildRoute(navArgs.loanModel, navArgs.nameLocal, navArgs.steps, navArgs.businessMannagerModel)

    /**
     * The three required values are each checked for null and throw with their own message. The
     * manager is read without a check.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        val loanModelKey = "loanModel"
        val loanModelValue = when (val value = loanModelNavType.fromBundle(bundle, loanModelKey)) {
            null -> throw RuntimeException("'loanModel' argument is mandatory, but was not present!")
            else -> value
        }
        val nameLocalKey = "nameLocal"
        // safeGet returns null when the key is absent, and that null is turned into the exception
        // below.
        val nameLocalValue = when (val value = DestinationsStringNavType.safeGet(bundle, nameLocalKey)) {
            null -> throw RuntimeException("'nameLocal' argument is mandatory, but was not present!")
            else -> value
        }
        val stepsKey = "steps"
        val stepsValue = when (val value = stepsModelNavType.fromBundle(bundle, stepsKey)) {
            null -> throw RuntimeException("'steps' argument is mandatory, but was not present!")
            else -> value
        }
        val businessMannagerModelKey = "businessMannagerModel"
        // A missing or null manager yields a null businessMannagerModel in NavArgs.
        val businessMannagerModelValue =
            businessManagerModelNavType.fromBundle(bundle, businessMannagerModelKey)
        return NavArgs(
            loanModel = loanModelValue,
            nameLocal = nameLocalValue,
            steps = stepsValue,
            businessMannagerModel = businessMannagerModelValue
        )
    }


    @Composable
    override fun DestinationScope<NavArgs>.Content() {

        val args = navArgs

        ShowLoanDetail(
            navigator = destinationsNavigator,
            loanModel = args.loanModel,
            nameLocal = args.nameLocal,
            steps = args.steps,
            manager = args.businessMannagerModel
        )

    }


}
