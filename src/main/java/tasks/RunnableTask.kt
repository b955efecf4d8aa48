package tasks

/**
 * Runs task, then onDone when one is given (the monitored image views pass none).
 */
class RunnableTask(private val task: Runnable, private val onDone: Runnable?) : Runnable {
    override fun run() {
        task.run()
        onDone?.run()
    }
}
