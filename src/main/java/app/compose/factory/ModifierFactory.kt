package app.compose.factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.layout.LayoutParams
import app.compose.layout.LayoutSpec
import app.compose.scope.ComposeScope

/** Makes the modifier of a scope, spec and parameters, in composition (ScopedModifier calls it). */
fun interface ModifierFactory {
    @Composable
    fun create(scope: ComposeScope?, spec: LayoutSpec, params: LayoutParams?): Modifier
}
