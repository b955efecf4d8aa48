/*
 * Reads wallRecycler from the wrapped fragment at call time, not at construction.
 */
package app.live.audit

class ViewModelFieldGetter(private val viewModel: LiveWallFragment2) : () -> Any? {
    override fun invoke(): Any? = viewModel.wallRecycler
}
