/*
 * Converts problem API responses into Problem domain objects. The list version hands each element
 * to toProblem and collects the results in a new ArrayList.
 */
package app.mapper

import app.api.model.ProblemResponse
import app.model4.Problem
import app.model4.ProblemSolution

/**
 * Preserves order; each problem is mapped independently.
 */
fun List<ProblemResponse>.toProblems(): ArrayList<Problem> {
    val result = ArrayList<Problem>()
    forEach { result.add(it.toProblem()) }
    return result
}

fun ProblemResponse.toProblem(): Problem {
    val solutions = ArrayList<ProblemSolution>()
    // Only subTitle and media of each solution are kept.
    this.solutions.forEach { solutions.add(ProblemSolution(it.subTitle, it.media)) }
    // desc and img pass through unchanged; only the solutions list is rebuilt.
    return Problem(desc, solutions, img)
}
