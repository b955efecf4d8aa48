/*
 * Loads every stored account, joins the uids and the access tokens into two parallel
 * comma-separated strings, and requests the matching account info list from UserApi2. The call is
 * wrapped in a state holder, passed to DialogHelper, and launched in the account view model's
 * scope. Each value the holder's data emits is handed to AccountListCoroutine in a new MainScope.
 */
package app.ui3

import androidx.lifecycle.viewModelScope
import app.live.dispatch.toStateHolder
import app.ui2.DialogHelper
import kotlinx.coroutines.CoroutineScope
import app.home.live.ui.pages.tabs.UserRoomFragment
import app.live.api.UserApi2
import app.live.upload.AccountViewModel
import app.network3.RemoteServiceFactory
import app.util3.StringDecoder2
import com.normetra.app.live.lib_commons.model.AccountInfo
import com.normetra.app.live.lib_commons.model.SwitchAccountInfo
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class SwitchAccountsJob(
    private val viewModel: UserRoomFragment
) {
    suspend fun execute() {
        val accounts: List<AccountInfo> = viewModel.fetchAllAccounts()
        val uids = StringBuilder()
        val accessTokens = StringBuilder()
        // Only accounts that have both a uid and an access token are joined
        accounts.forEachIndexed { index: Int, account: AccountInfo ->
            if (account.uid.length > 0 && account.accessToken.length > 0) {
                // The separator is added before every kept entry except the first, so positions in
                // both strings line up. For example, accounts (a,t1), (empty,t2) and (b,t3) give
                // "a,b" and "t1,t3".
                if (uids.isNotEmpty()) {
                    uids.append(StringDecoder2.unscramble(","))
                    accessTokens.append(StringDecoder2.unscramble(","))
                }
                uids.append(account.uid)
                accessTokens.append(account.accessToken)
            }
        }
        val idsAndTokens: Pair<String, String> = uids.toString() to accessTokens.toString()
        val accountViewModel: AccountViewModel = viewModel.viewModel.value
        val (uidStr, accessTokenStr) = idsAndTokens
        val api = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
        val ret = toStateHolder(api.getAccountInfoList(uidStr, accessTokenStr))
        // DialogHelper receives the holder before the request is launched.
        DialogHelper.notifyDismissed(ret)
        ret.launch(accountViewModel.viewModelScope, CoroutineStart.DEFAULT)
        // Observed with a null owner, and the callback's parameter type allows a null result.
        ret.data.observe(null) { accountListInfo: SwitchAccountInfo? ->
            MainScope().launch(block = AccountListCoroutine(viewModel, accountListInfo, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
