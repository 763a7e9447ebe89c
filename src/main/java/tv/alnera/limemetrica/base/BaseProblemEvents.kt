/*
 * MetricaEvents joins problems by constant names such as Video, not value strings.
 */
package tv.alnera.limemetrica.base

/**
 * Problem reports.
 */
interface BaseProblemEvents {
    fun sendProblemEvent(source: Source, problems: List<Problem>?)
    fun reportProblem(report: Report)
}
