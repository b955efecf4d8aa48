package com.normetra.lib.offline_resource.flow

import app.callback6.LoadEvent
import com.normetra.lib.offline_resource.model.Project

/**
 * Runs the steps of one project's update in insertion order. A step moves on with proceed (or
 * onSuccess); after the last one the listener hears onSuccess. An error, reported or thrown by a
 * step, stops the flow and the listener hears onFailure.
 */
class ResourceFlow(val project: Project) {

    val steps = ArrayList<Step>()

    // The position of the step that runs now.
    var index = 0

    var listener: Listener? = null

    interface Step {
        suspend fun execute()
    }

    interface Listener {
        fun onProgress(project: Project, event: LoadEvent, progress: Float)

        fun onSuccess(project: Project)

        fun onFailure(project: Project, ex: Exception)
    }

    class FlowException(message: String) : Exception(message)

    // Runs the step at index and moves index past it; what the step throws ends the flow as an
    // error. With no step left, the flow has succeeded.
    suspend fun proceed() {
        val step = steps.getOrNull(index++)
        if (step == null) {
            listener?.onSuccess(project)
            return
        }
        try {
            step.execute()
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun start() = proceed()

    suspend fun onSuccess() = proceed()

    fun onError(e: Exception) {
        listener?.onFailure(project, e)
    }

    suspend fun handleError(e: Throwable?) {
        onError(e as? Exception ?: FlowException(e.toString()))
    }

    companion object {
        val TAG: String = ResourceFlow::class.java.simpleName
    }
}
