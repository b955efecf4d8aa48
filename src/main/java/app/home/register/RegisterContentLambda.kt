package app.home.register

import ZXd.f20SZa.e0h0p.c811k939.eM5V4Seq.kb44c.RegisterActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.HomeActivity
import com.normetra.app.live.R

/**
 * The register screen's compose content, which LiveEventHandler shows in place of the form once the
 * user info is saved (when KeyCodes.isMetaCombo holds): one line that, tapped, opens the home
 * screen and closes the register screen, as the other branch does at once.
 */
class RegisterContentLambda(private val activity: RegisterActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = stringResource(R.string.s43),
            modifier = Modifier.fillMaxWidth().padding(16.dp).clickable {
                activity.startActivity(HomeActivity.IntentBuilder.createIntent(activity, true))
                activity.finish()
            }
        )
    }
}
