package app.dialog3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.normetra.app.live.R

/**
 * The fixed composable pieces of AuditBannerContent: the content of its dismiss button, a white
 * label on the orange gradient.
 */
internal object AuditBannerSingletons {
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.audit_banner_ok),
            modifier = Modifier.padding(vertical = 12.dp),
            color = Color.White,
            fontSize = 16.sp,
        )
    }
}
