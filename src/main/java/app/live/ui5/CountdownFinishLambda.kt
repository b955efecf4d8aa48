package app.live.ui5

/**
 * The end of the hourly rank's countdown: when it runs out (the flow completes with no cause), the
 * fragment asks for the new hour's rank, and bindRankInfo starts the next countdown. A countdown
 * that is cancelled, as requestRank itself does, asks for nothing.
 */
class CountdownFinishLambda(
    @JvmField val owner: HourRankFragment
) : Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        if (cause == null) {
            owner.requestRank()
        }
    }
}
