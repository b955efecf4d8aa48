/*
 * Shows three languages in a RecyclerView and lets the user confirm one. onInitViews fills the
 * header from the lazily bound RoomInfoViewHolder and loads TextPayload rows into the ListEntry
 * adapter. It also stores the row matching the current language in currentIndex and connects the
 * subtitle view to LanguageConfirmListener. onInitData attaches the icon click handler and the
 * adapter's item callback.
 */
package com.normetra.app.live.internal.activity.me

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseActivity

import app.chat.message2.TextPayload

import app.live.content.ListEntry

import app.live.dispatch.ErrorCodes
import app.live.dispatch.getLanguage
import app.live.dispatch.isArabic
import app.live.dispatch.MultiActionCallback

import app.prefs2.LocaleUtil

import app.settings2.PrefStore

import app.share.CallbackBinder

import notification.RoomInfoViewHolder
import notification.LazyViewHolders.lazyView

import app.upload2.StatusViewUtils

import app.util3.AppUtils

class MyLanguageActivity : BaseActivity() {

    companion object {
        @JvmField
        val languageNames: Map<String, String> = mapOf(
            AppUtils.unscramble("en") to AppUtils.unscramble("Esihgln"),
            AppUtils.unscramble("ar") to AppUtils.unscramble("عربي"),
            AppUtils.unscramble("tr") to AppUtils.unscramble("Teükçr")
        )
    }
    lateinit var recyclerView: RecyclerView
    /**
     * The lookup reads rootView, so it runs on the first access to binding, not when the activity
     * is built.
     */
    private val bindingLazy: Lazy<RoomInfoViewHolder> = lazyView { rootView.findViewById<View>(com.normetra.app.live.R.id.i1d) }
    /**
     * NONE mode skips locking, so adapter should be read from one thread; the language is captured
     * once, on first access.
     */
    private val adapterLazy: Lazy<ListEntry> = lazy(LazyThreadSafetyMode.NONE) {
        val language = getLanguage(this)
        val adapter = ListEntry(com.normetra.app.live.R.layout.m38, null)
        adapter.language = language
        adapter
    }
    /**
     * Index of the row whose type equals the current language, or -1 when no row matches.
     */
    var currentIndex = -1
    /**
     * Row the user picked; it starts at -1, and LanguageConfirmListener applies this index.
     */
    var selectedIndex = -1

    public override fun getLayoutId(): Int = com.normetra.app.live.R.layout.j1m

    public override fun initPresenter() {}

    public override fun onInitViews() {
        recyclerView = rootView.findViewById(com.normetra.app.live.R.id.iu0)
        Log.i(
            AppUtils.unscramble("MgAiaetuinvgLyatyc"),
            AppUtils.unscramble("smuiyae nse L:ga tgs") + LocaleUtil.getLanguageCode()
        )
        Log.i(
            AppUtils.unscramble("MgAiaetuinvgLyatyc"),
            AppUtils.unscramble("arLaspnu unirgpgC ate e:") +
                PrefStore.readStoredValue(this)
        )

        // For Arabic the icon uses a different mipmap; getWindowFlags uses the same check.
        if (isArabic(this)) {
            binding.icon?.setImageResource(com.normetra.app.live.R.mipmap.mqg)
        }

        binding.titleView?.text = StatusViewUtils.getString2(com.normetra.app.live.R.string.sbr)
        binding.subtitleView?.text = getString(com.normetra.app.live.R.string.tsr)
        binding.subtitleView?.setTextColor(StatusViewUtils.getColor(com.normetra.app.live.R.color.cn5))
        // The confirm text starts disabled and is given its own color.
        binding.subtitleView?.isEnabled = false

        val names = languageNames
        val items = listOf(
            TextPayload(AppUtils.unscramble("en"), ErrorCodes.getDisplayName("en", names)),
            TextPayload(AppUtils.unscramble("ar"), ErrorCodes.getDisplayName("ar", names)),
            TextPayload(AppUtils.unscramble("tr"), ErrorCodes.getDisplayName("tr", names))
        )

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setNewData(items)
        // For example, if getLanguage matches the third row's type, currentIndex becomes 2; if no
        // row matches, it is -1.
        currentIndex = items.indexOfFirst { it.type == getLanguage(this) }

        val subtitleView = binding.subtitleView
        // When the subtitle view is missing, no listener is created; otherwise the listener locks
        // and unlocks this same view.
        subtitleView?.setOnClickListener(LanguageConfirmListener(subtitleView, this))
    }

    override fun onInitData() {
        val icon = binding.icon
        icon?.setOnClickListener(CallbackBinder(icon, this))
        adapter.itemCallback = MultiActionCallback(this, 2)
    }

    val binding: RoomInfoViewHolder
        get() = bindingLazy.value

    val adapter: ListEntry
        get() = adapterLazy.value

    /**
     * The flag value follows the same Arabic check that chooses the icon.
     */
    override fun getWindowFlags(): Int = if (isArabic(this)) 1 else 0

}
