package app.compose.scope

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.factory.ModifierFactory
import app.compose.layout.LayoutParams
import app.compose.layout.LayoutSpec

/**
 * The composed body of DownloadHelper2.createModifier: in composition, the factory's modifier for
 * this scope, spec and parameters is chained after the receiver; without a factory the receiver
 * stays as it is.
 */
fun ScopedModifier(
    factory: ModifierFactory?,
    scope: ComposeScope?,
    spec: LayoutSpec,
    params: LayoutParams?
): @Composable Modifier.() -> Modifier = {
    if (factory == null) this else then(factory.create(scope, spec, params))
}
