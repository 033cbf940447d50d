/*
 * Shows one problem and one of its solutions: the problem's description and image, then the
 * description and image of the solution at the index given to newInstance. Both values come from
 * the arguments bundle. Binding runs once the view exists, with the problem first and the solution
 * second.
 */
package app.ui5

import app.ui.common.BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.model4.Problem
import app.model4.ProblemSolution
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class ProblemFragment : BaseFragment() {

    // region DI
    lateinit var imageLoader: ImageLoader
    //endregion

    //region Parameters

    private val solutionIndex: Int
        get() = arguments?.getInt(EXTRA_SOLUTION) ?: 0

    private val problem: Problem?
        get() = arguments?.getParcelable(EXTRA_PROBLEM)

    //endregion

    // region Overrides

    override fun getLayoutResId(): Int = R.layout.fragment_problem

    //endregion

    //region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindProblem(problem)
    }

    // endregion Lifecycle

    //region Private

    private fun bindSolution(solutions: List<ProblemSolution>?) {
        // A null or empty list leaves the solution views unfilled.
        if(solutions != null && solutions.isNotEmpty()) {
            // The index must be below the list size; an index of 3 on a list of 3 throws.
            val solution = solutions[solutionIndex]

            val ivIssue: ImageView = requireView().findViewById(ResourceIds.imgSolution)
            imageLoader.load(ivIssue, solution.image, 150)

            val textView: TextView = requireView().findViewById(ResourceIds.tvSolution)
            textView.text = solution.description
        }
    }

    private fun bindProblem(problem: Problem?) {
        // Without a problem argument nothing is bound, and that includes the solution.
        if(problem != null) {
            val textView: TextView = requireView().findViewById(ResourceIds.tvProblem)
            textView.text = problem.description

            val ivIssue: ImageView = requireView().findViewById(ResourceIds.imgProblem)
            imageLoader.load(ivIssue, problem.image, 150)

            // Solutions are bound only inside the problem branch, after the problem's own views.
            bindSolution(problem.solutions)
        }
    }

    //endregion

    //region Static

    companion object {
        /**
         * Persistance keys
         */
        private const val EXTRA_PROBLEM = "extra_problem"
        private const val EXTRA_SOLUTION = "extra_solution"

        /**
         * Return a new instance of the fragment
         *
         * @param solution index of the solution
         *
         * @return new instance of [ProblemFragment]
         */
        fun newInstance(problem: Problem, solution: Int) =
            ProblemFragment().apply {
                // Problem and index are stored under the keys that the getters above read back.
                arguments = Bundle().apply {
                    putParcelable(EXTRA_PROBLEM, problem)
                    putInt(EXTRA_SOLUTION, solution)
                }
            }
    }

    //endregion
}
