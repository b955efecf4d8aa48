/*
 * Builds the relation promo screen from RelationScreens.relationContent with the given data and
 * callbacks, and calls onPromoScreenShown when the screen first enters composition.
 */
package app.live.match

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.util3.AppUtils
import guard.noise.decoy.stub.NoiseCalls

internal fun promoScreenContent(
    data: PromoData,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
): @Composable () -> Unit = {
    RelationScreens.relationContent(data, onConfirm, onDismiss)
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so recomposition does not repeat this call.
        onPromoScreenShown()
    }
    NoiseCalls.emit(
        false,
        0.028327942f,
        AppUtils.unscramble("qEWqWJojk"),
        AppUtils.unscramble("nhDW_bjz"),
        -2538,
        1123142446
    )
}
