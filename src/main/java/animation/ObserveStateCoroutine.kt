/*
 * Every event from viewModel.events goes to handle, and the policy decides whether a newer event
 * cancels unfinished handling or waits for it.
 */
package animation

import kotlinx.coroutines.flow.collectLatest

suspend fun BufferPolicy.observeState(viewModel: SceneController) {
    when (this) {
        is BufferPolicy.Unbounded -> {
            // collectLatest cancels a handle call that is still running when the next event
            // arrives.
            viewModel.events.collectLatest(viewModel::handle)
        }
        is BufferPolicy.Fixed -> {
            viewModel.events.collect(viewModel::handle)
        }
    }
}
