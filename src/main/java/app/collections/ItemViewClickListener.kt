/*
 * Serves as one callback object for several screens, casting owner to the type each callback
 * needs. A wrong owner type makes that method throw ClassCastException. Billing product details
 * are logged if some ids went unfetched and then forwarded to the owner's callback.
 * Contributor-list child taps open a detail or profile page. User-list taps open a profile and
 * send an analytics event. Feed load-more starts a page fetch task. The remaining methods forward
 * an activity result or evaluate a transfer curve.
 */
package app.collections

import account.AccountSession
import account.UserPropertiesStore

import adapter.RecyclerAdapter

import android.content.Context
import android.view.View

import androidx.activity.result.ActivityResult

import audience.ContributorListFragment

import billing.BillingLog

import callbacks.ActivityResultHandler
import callbacks.ProductDetailsCallback

import collect.Lists

import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo

import common.Strings
import common.Toasts

import contribution.ContributorItem

import feed.FetchPageTask

import feedui.FeedFragment

import logging.AppLogger

import navigation.ProfileNavigator

import profile.ProfileSource


import results.ResultCallback

import router.Router

import app.chat.compose.ChatUtils

import session.SessionValues

import tasks.TaskLauncher

import tracking.Event

import userlist.UserListFragment

class ItemViewClickListener(
    @JvmField val owner: Any,
) : AccountRepository,
    ResultCallback,
    RecyclerAdapter.ItemChildClickListener,
    RecyclerAdapter.ItemClickListener,
    RecyclerAdapter.LoadMoreListener {

    /**
     * A warning is logged only when the collection read from productDetails.ab is non-empty. The
     * callback is invoked in every case.
     */
    fun onProductDetailsResponse(
        result: com.android.billingclient.api.dR_2,
        productDetails: com.android.billingclient.api.nu_2,
    ) {
        val callback = owner as ProductDetailsCallback
        val nonFetchedProductIds = productDetails.ab
        if (!nonFetchedProductIds.isEmpty()) {
            val message = "unfetched products: " + Lists.joinToString(nonFetchedProductIds, null, null, null, null, 63)
            AppLogger.warn(BillingLog.logger, message)
        }
        // The callback receives a new ArrayList built from productDetails.y, so adding to or
        // removing from it does not change that collection.
        callback.invoke(result, ArrayList(productDetails.y as Collection<*>))
    }

    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        val fragment = owner as ContributorListFragment
        val id = view.id
        // Only taps on R.id.jeg and R.id.ivAvatar are handled, and taps on any other child id are
        // ignored.
        if ((id == R.id.jeg)) {
            // getOrNull with a safe cast makes an invalid position or a row that is not a
            // ContributorItem a no-op.
            val item = Lists.getOrNull(position, adapter.data) as? ContributorItem
            if (item != null) {
                // Anchors cannot be opened from this list.
                if (!kotlin.jvm.internal.jp.ab(item.role, "t_anchor") &&
                    !kotlin.jvm.internal.jp.ab(item.role, "c_anchor") &&
                    !kotlin.jvm.internal.jp.ab(item.role, "l_anchor")
                ) {
                    ChatUtils.get(Router::class.java)
                        .openDetail(
                            fragment.requireActivity(), item.userId.toString(),
                            Strings.decode("LadlvnEiCle"), Strings.decode("LadlvnEiCle")
                        )
                } else {
                    // Reached when jp.ab matches the role against any of the three listed strings.
                    // In that case a toast is shown instead of navigating.
                    Toasts.showText(Strings.decode("coatcncihn nthaw ath r o"))
                }
            }
        } else if ((id == R.id.ivAvatar)) {
            val item = Lists.getOrNull(position, adapter.data) as? ContributorItem
            if (item != null) {
                val router = ChatUtils.get(Router::class.java)
                // An avatar tap opens the profile with no role check, using the fragment's
                // hostActivity and the AudienceContribute source.
                Router.Defaults.openProfile(
                    router, fragment.hostActivity, item.userId.toString(), ProfileSource.AudienceContribute
                )
            }
        }
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        val fragment = owner as UserListFragment
        val activity: Context? = fragment.activity
        // If the fragment is detached and activity is null, the tap is ignored entirely.
        if (activity != null) {
            // The item may be null, and then the uid falls back to Strings.decode("") for the
            // property lookup.
            val item = fragment.userAdapter().getItem(position) as UserInfo?
            val uid = item?.uid ?: Strings.decode("")
            val properties = UserPropertiesStore.get(uid)
            // A user whose stored properties are marked deleted gets only the R.string.n04 toast,
            // with no navigation, session write or event.
            if (properties != null && properties.isDeleted) {
                Toasts.showMessage(activity.getString(R.string.n04))
            } else {
                val targetUid = item?.uid ?: Strings.decode("")
                val url = item?.recoCover?.url
                val urlLow = item?.recoCover?.urlLow
                ProfileNavigator.open(activity, targetUid, fragment.source, url, urlLow, null, 32)
                // The list type is saved in SessionValues after navigation starts and before the
                // event is built.
                SessionValues.put(Strings.decode("cftl__bmoalra"), fragment.listType)
                val event = Event(Strings.decode("palc_icwkc_lil"))
                event.put(Strings.decode("from"), fragment.source.name)
                event.put(Strings.decode("ttaueg_dri"), item?.uid)
                event.put(Strings.decode("prulc_i"), item?.imageWallPicUrl)
                event.put(Strings.decode("tse_apyrtti"), fragment.listType)
                val reqIdKey = Strings.decode("rse_eutdqi")
                // The key comes from putLongAndDecode with item.reqId, or 0 when the item or its
                // reqId is null. The value is Strings.decode of "1" when callRebateMinute is
                // positive (for example 5) and of "0" otherwise, including for a null item.
                event.put(
                    app.live.dispatch.DiagnosticsInitializer.putLongAndDecode(item?.reqId ?: 0L, event, reqIdKey, "istc_nusiod"),
                    Strings.decode(if (item != null && item.callRebateMinute > 0) "1" else "0")
                )
                event.put(Strings.decode("ars_celhogrnap_naot"), fragment.listType)
                // Flushed last so that every put above is included in the sent event.
                event.flush()
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val handler = owner as ActivityResultHandler
        // The cast is unchecked, so a result that is not an ActivityResult throws before the
        // handler runs.
        val activityResult = result as ActivityResult
        handler.invoke(activityResult)
    }

    override fun transform(d: Double): Double {
        val params = owner as TransferParams
        return TransferCurves.evaluate(params, d)
    }

    override fun onLoadMoreRequested() {
        val fragment = owner as FeedFragment
        val viewModel = fragment.viewModel()
        val uid = AccountSession.currentUid()
        val page = fragment.page
        // fragment.page is passed as it stands, and this method never advances it. The fetch is
        // built with the current account uid read at call time.
        TaskLauncher.launch(
            kotlin.jvm.internal.kg_2.sc(viewModel), null, null,
            FetchPageTask(uid, -1, page, 32, viewModel, false, null), 3
        )
    }
}
