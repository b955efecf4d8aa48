/*
 * Hosts a BridgeWebFragment whose url and origin come from intent extras; origin is assigned to
 * the fragment's color property. initPresenter must run before onInitViews, because the lazily
 * built fragment copies both values when it is first accessed.
 */
package com.normetra.app.live.lib_commons.jsb

import android.view.ViewGroup
import app.base.BaseActivity
import app.bridge2.BridgeWebFragment
import app.util3.StringDecoder
import com.normetra.app.live.R

class CommonWebActivity : BaseActivity() {
    var url = StringDecoder.decode("")
    var origin = StringDecoder.decode("")

    private val presenter by lazy(LazyThreadSafetyMode.NONE) {
        BridgeWebFragment().apply {
            this.url = this@CommonWebActivity.url
            color = origin
        }
    }

    override fun initPresenter() {
        url = intent.getStringExtra(StringDecoder.decode("ulr")) ?: StringDecoder.decode("")
        origin = intent.getStringExtra(StringDecoder.decode("blc_orgo")) ?: StringDecoder.decode("")
    }

    override fun getLayoutId(): Int {
        return R.layout.j0x
    }

    override fun onInitViews() {
        val context: ViewGroup = rootView.findViewById(R.id.jxd)
        val transaction = supportFragmentManager.beginTransaction()
        // The first access to presenter here builds the fragment, which is then added into the
        // container found in the root view.
        transaction.add(context.id, presenter, null)
        transaction.commit()
    }
}
