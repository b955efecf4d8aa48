/*
 * Drives a filter header and its drop-down popup for a photo wall list. Each tab keeps its own
 * one-entry selection map, keyed by option number. The popup is built lazily by getOrCreatePopup
 * and holds a label, an option list, a type list and a sub tag list. A choice goes through
 * selectFilter, which rewrites the map and redraws the popup through updatePopupViews. It then
 * dismisses the popup so onPopupDismissed repaints the header, and reports and posts the change.
 * Chosen values live in companion fields shared by every instance, and the saved copies change
 * only on the s5p and s56 tabs.
 */
package app.dranotix

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.normetra.app.live.lib_commons.model.PhotoWallConfigData
import com.normetra.lib.images.InflaterProvider

import app.base.LifecycleAttachedView
import app.live.dispatch.ClickDispatcher
import app.live.dispatch.ErrorCodes
import app.live.content.PhotoWallItemBinder
import app.live.content.PhotoWallTextBinder
import app.live.content.SubTagAdapter
import app.live.upload.LiveHomeViewModel
import app.ui.MenuClickHandler
import app.ui3.CallbackDispatcher
import app.core.App
import app.data.UserSession
import app.events4.EventReporter
import app.events5.EventBus
import events.FilterChangedEvent
import app.image.ImageLoader
import app.storage.KvStore
import app.storage.UiUtils
import app.prefs2.JsonUtil
import app.util3.AppUtils
import app.util3.DensityUtils
import app.util3.KeyCodes
import app.util3.Logger2
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.upload2.StatusViewUtils
import app.text.StringAppender
import com.normetra.app.live.diagnostics.MessageFilter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

/**
 * Takes the header view and a lifecycle owner whose lifecycleScope runs the job and whose
 * lifecycle bounds the config observation.
 */
class PhotoWallFilter(hostView: View, hostFragment: LifecycleOwner) : LifecycleAttachedView(hostView, hostFragment, true) {

    /**
     * Started in bindView and cancelled before every relaunch and on detach, so at most one runs
     * per instance.
     */
    var jobHandle: CoroutineJob? = null
    var viewModel: LiveHomeViewModel? = null

    lateinit var containerLayout: LinearLayout
    lateinit var iconView: ImageView
    lateinit var clientText: TextView
    lateinit var arrowIcon: ImageView
    lateinit var emptyView: View

    /**
     * Built once by getOrCreatePopup and reused; reset to null on detach so a later call inflates
     * it again.
     */
    var popupWindow: PopupWindow? = null
    var labelView: TextView? = null

    var typeAdapter: PhotoWallItemBinder? = null
    var optionAdapter: PhotoWallTextBinder? = null

    var subTagTitle: TextView? = null
    var subTagRecycler: RecyclerView? = null
    var subTagAdapter: SubTagAdapter? = null
    /**
     * Keyed by currentTab; each inner map maps an option number (1 to 4) to the chosen index. In
     * the shown code each inner map holds one entry, since getSelectionMap seeds {1: 0} and
     * selectFilter clears the map before putting.
     */
    val selectionsByTab = LinkedHashMap<Int, HashMap<Int, Int>>()
    /**
     * Holds a string resource id used as the tab key; s5p counts as the all tab in
     * updatePopupViews and, with s56, gates the saved companion values.
     */
    var currentTab: Int = com.normetra.app.live.R.string.s5p
    /**
     * Read by updatePopupViews and onPopupDismissed; while null, both skip their config loops.
     */
    var configs: List<PhotoWallConfigData>? = null
    /**
     * Indexed by option 4 selections; loadSubTags replaces it only with a parsed list that has
     * items.
     */
    var subTags = ArrayList<com.normetra.app.live.lib_commons.model.HotAndLiveSubTag>()

    public override fun bindView(view: View) {
        this.emptyView = view.findViewById(com.normetra.app.live.R.id.i1i)
        this.containerLayout = view.findViewById(com.normetra.app.live.R.id.k8s)
        this.iconView = view.findViewById(com.normetra.app.live.R.id.ku1)
        this.clientText = view.findViewById(com.normetra.app.live.R.id.j7z)
        this.arrowIcon = view.findViewById(com.normetra.app.live.R.id.kuz)

        // Cancelling first keeps a repeated bindView from leaving the old coroutine running beside
        // the new one.
        this.jobHandle?.cancel(null)
        this.jobHandle = this.lifecycleOwner.lifecycleScope.launch(block = RepeatCounterJob(this, null) as suspend CoroutineScope.() -> Unit)

        // Taps anywhere on the header container go to PhotoWallClickListener.
        this.containerLayout.setOnClickListener(PhotoWallClickListener(this.containerLayout, this))
    }

    /**
     * Drops the popup and every view and adapter it owned; with those null, updatePopupViews
     * returns early until getOrCreatePopup rebuilds them.
     */
    override fun onDetached() {
        this.jobHandle?.cancel(null)
        this.jobHandle = null
        this.popupWindow?.dismiss()
        this.popupWindow = null
        this.typeAdapter = null
        this.optionAdapter = null
        this.subTagAdapter = null
        this.subTagTitle = null
        this.subTagRecycler = null
        this.labelView = null
    }

    /**
     * Marks detail item map[option] as selected and every other item as unselected, then hands the
     * list to the adapter for that option. Example: with map {2: 1} and three items, only item 1
     * is marked and selectedValue becomes its transServer. When the map has no entry for the
     * option, flags stay as they are, but the adapter still receives the list.
     */
    fun applySelection(option: Int, data: PhotoWallConfigData, map: HashMap<Int, Int>) {
        var index = 0
        for (item in data.detail) {
            val nextIndex = index + 1
            val selectedIndex = map[option]
            if (selectedIndex != null) {
                if (selectedIndex == index) {
                    data.detail[index].isSelected = true
                    val transServer = data.detail[index].transServer
                    selectedValue = transServer
                    if (currentTab == com.normetra.app.live.R.string.s5p || currentTab == com.normetra.app.live.R.string.s56) {
                        savedValue = transServer
                    }
                } else {
                    data.detail[index].isSelected = false
                }
            }
            index = nextIndex
        }
        // Option 2 feeds optionAdapter, options 3 and 4 feed typeAdapter, and any other value
        // refreshes nothing.
        when (option) {
            2 -> optionAdapter?.setNewData(data.detail)
            3, 4 -> typeAdapter?.setNewData(data.detail)
        }
    }

    public override fun onAttached() {
        val hostActivity = activity
        // Scoped to the activity, so views in the same activity share one LiveHomeViewModel.
        viewModel = ViewModelProvider(hostActivity).get(LiveHomeViewModel::class.java)
        loadSubTags()
        val homeViewModel = viewModel
        if (homeViewModel != null) {
            val userConfigLiveData = homeViewModel.userConfigLiveData
            if (userConfigLiveData != null) {
                val configUpdater = PhotoWallConfigUpdater(this)
                // Observing with lifecycleOwner ties delivery to its lifecycle; LiveData stops
                // delivering once the owner is destroyed.
                userConfigLiveData.observe(this.lifecycleOwner, Observer(configUpdater))
            }
        }
    }

    /**
     * Reads a JSON list of HotAndLiveSubTag from KvStore; when the key is missing it falls back to
     * the unscramble result, and only a string of length above zero is parsed.
     */
    fun loadSubTags() {
        val storedJson = KvStore.getString(AppUtils.unscramble("hugtbl__ssatit_o"))
        val json = storedJson ?: AppUtils.unscramble("")
        if (json.length > 0) {
            try {
                val parsed = JsonUtil.parseList(com.normetra.app.live.lib_commons.model.HotAndLiveSubTag::class.java, json)
                @Suppress("UNCHECKED_CAST")
                val list = ArrayList(parsed as List<com.normetra.app.live.lib_commons.model.HotAndLiveSubTag>)
                // A parsed list with no items leaves the previous subTags in place.
                if (!list.isEmpty()) {
                    subTags = list
                }
            } catch (th: Throwable) {
                com.normetra.app.live.diagnostics.LiveEventHandler.appendAndLogError("gcbitSLCT uebehatas", StringBuilder(), th as? Exception ?: Exception(th), Logger2, AppUtils.unscramble("CerolouClsaoCnhnorLOtroe"))
            }
        }
    }

    /**
     * Syncs the popup's sub tag list and option items with the selection of the
     * current tab. Does nothing until the popup views exist.
     */
    fun updatePopupViews() {
        // Returns until getOrCreatePopup has assigned all four views, which it does before its own
        // call here.
        val subTagTitle = this.subTagTitle ?: return
        val subTagRecycler = this.subTagRecycler ?: return
        val labelView = this.labelView ?: return
        val subTagAdapter = this.subTagAdapter ?: return
        val filterMap = getSelectionMap()
        // Key 4 means a sub tag is the current choice; it also keeps the option 1 label from
        // showing as selected.
        val selectedTab4 = filterMap[4] != null
        val selectedTagIndex = filterMap[4] ?: -1
        val isAllTab = currentTab == com.normetra.app.live.R.string.s5p
        // Sub tags show only on the s5p tab, for a repurchase session, with at least one tag
        // loaded.
        val showSubtags = isAllTab && UserSession.isRepurchase() && subTags.isNotEmpty()
        UiUtils.setVisibleIfTrue(subTagTitle, showSubtags)
        UiUtils.setVisibleIfTrue(subTagRecycler, showSubtags)
        if (showSubtags) {
            // An index outside the list gives null. Example: map {4: 2} with three tags selects
            // tags[2].tagEnum, while {4: 5} selects nothing.
            val subTagName = if (!selectedTab4 || selectedTagIndex < 0 || selectedTagIndex >= subTags.size) null else subTags[selectedTagIndex].tagEnum
            subTagAdapter.selectedTagEnum = subTagName
            subTagAdapter.setNewData(subTags)
        }
        // Every item is unselected first, so only the index re-marked by applySelection ends up
        // selected.
        configs?.forEach { config ->
            if (config.detail.isNotEmpty()) {
                for (dataItem in config.detail) {
                    dataItem.isSelected = false
                }
            }
            when (config.option) {
                1 -> {
                    if (config.detail.isNotEmpty()) {
                        val isSelected = filterMap[1] != null && !selectedTab4
                        val displayName = if (isAllTab) {
                            context.getString(com.normetra.app.live.R.string.nvl)
                        } else {
                            config.detail[0].showClient
                        }
                        labelView.text = displayName
                        labelView.isSelected = isSelected
                        if (KeyCodes.INSTANCE.isEnabled()) {
                            labelView.setTextColor(StatusViewUtils.getColor(com.normetra.app.live.R.color.cyz))
                        } else {
                            // mutate gives this view its own drawable state, so the alpha change
                            // does not reach other views sharing it; alpha 40 out of 255 fades the
                            // background while selected.
                            labelView.background.mutate().alpha = if (isSelected) 40 else 255
                            labelView.setTextColor(StatusViewUtils.getColor(if (isSelected) com.normetra.app.live.R.color.c1g else com.normetra.app.live.R.color.c1u))
                        }
                        if (isSelected) {
                            selectedValue = config.detail[0].transServer
                            if (currentTab == com.normetra.app.live.R.string.s5p || currentTab == com.normetra.app.live.R.string.s56) {
                                savedValue = selectedValue
                            }
                        }
                    }
                }
                2 -> applySelection(2, config, filterMap)
                // Options 3 and 4 both read map key 3 and go to typeAdapter.
                3, 4 -> applySelection(3, config, filterMap)
            }
        }
    }

    /**
     * Returns the cached popup, or inflates it once and wires the label, option list, type list
     * and sub tag list before the first updatePopupViews call.
     */
    fun getOrCreatePopup(): PopupWindow {
        val popup = this.popupWindow
        if (popup != null) {
            return popup
        }
        val inflater = InflaterProvider.from(context).inflate(com.normetra.app.live.R.layout.met, null)
        val labelView: TextView? = inflater.findViewById(com.normetra.app.live.R.id.j7w)
        this.labelView = labelView
        labelView?.setOnClickListener(TextClickListener(this.labelView, this))

        this.optionAdapter = PhotoWallTextBinder()
        inflater.findViewById<RecyclerView>(com.normetra.app.live.R.id.iuz).run {
            adapter = this@PhotoWallFilter.optionAdapter
            layoutManager = createFlexLayoutManager(this@PhotoWallFilter.context)
        }
        // Item clicks in the option and type lists go to dispatchers that hold a reference to this
        // filter.
        optionAdapter?.onItemClickListener = ClickDispatcher(this, 4)

        this.typeAdapter = PhotoWallItemBinder()
        inflater.findViewById<RecyclerView>(com.normetra.app.live.R.id.it9).run {
            adapter = this@PhotoWallFilter.typeAdapter
            layoutManager = createFlexLayoutManager(this@PhotoWallFilter.context)
        }
        typeAdapter?.onItemClickListener = CallbackDispatcher(this, 4)

        this.subTagTitle = inflater.findViewById(com.normetra.app.live.R.id.jm8)
        this.subTagRecycler = inflater.findViewById(com.normetra.app.live.R.id.itm)
        this.subTagAdapter = SubTagAdapter()
        this.subTagRecycler?.adapter = this.subTagAdapter
        this.subTagRecycler?.layoutManager = createFlexLayoutManager(context)
        this.subTagAdapter?.onItemClickListener = MenuClickHandler(this, 2)

        val gridPopup = PopupWindow(inflater)
        gridPopup.width = ViewGroup.LayoutParams.MATCH_PARENT
        val app = App.instance
        // Fills the screen height minus 85 dp; for example, 2400 px at density 3 gives 2400 − 255
        // = 2145 px.
        gridPopup.height = context.resources.displayMetrics.heightPixels - DensityUtils.dp2px(app, 85.0f)
        // Being focusable with outside touch enabled lets a touch outside close the popup, which
        // fires onPopupDismissed.
        gridPopup.isFocusable = true
        gridPopup.isOutsideTouchable = true
        gridPopup.animationStyle = com.normetra.app.live.R.style.qh6

        val arrow = inflater.findViewById<ImageView>(com.normetra.app.live.R.id.ku0)
        arrow.setOnClickListener(ArrowClickListener(arrow, this))
        // Every dismissal, whether by a choice or an outside touch, repaints the header from the
        // selection map.
        gridPopup.setOnDismissListener(this::onPopupDismissed)

        this.popupWindow = gridPopup
        // Runs last because it returns early until the views assigned above exist.
        updatePopupViews()
        return gridPopup
    }

    /** The selection map for the current tab, created with option 1 at index 0 when missing. */
    fun getSelectionMap(): HashMap<Int, Int> {
        // Example: the first visit to a tab stores {1: 0}, so an untouched tab shows the option 1
        // state.
        return selectionsByTab.getOrPut(currentTab) {
            HashMap<Int, Int>().also { it[1] = 0 }
        }
    }

    /** Opens the filter popup under the header (RepeatCounterJob's end), as a tap on the header does; an open popup stays. */
    fun showFilterPopup() {
        val popup = getOrCreatePopup()
        // The guard keeps a second call from showing an open popup again; the arrow switches to
        // mu5, and onPopupDismissed puts mu7 back.
        if (!popup.isShowing) {
            popup.showAsDropDown(emptyView)
            arrowIcon.setImageResource(com.normetra.app.live.R.mipmap.mu5)
        }
    }

    /**
     * Repaints the header from the selection map, checking keys 1, 2, 3 and 4 in that order.
     * Option 1 sets a fixed icon, option 2 shows the short name of the chosen option item, option
     * 3 loads its icon and short name, and option 4 hides the icon and shows the sub tag name.
     */
    fun onPopupDismissed() {
        val filterMap = getSelectionMap()
        arrowIcon.setImageResource(com.normetra.app.live.R.mipmap.mu7)
        UiUtils.setVisibleIfTrue(iconView, true)
        if (filterMap[1] != null) {
            iconView.setImageResource(com.normetra.app.live.R.mipmap.mu6)
            clientText.text = AppUtils.unscramble("")
        } else if (filterMap[2] != null) {
            iconView.setImageResource(com.normetra.app.live.R.mipmap.mu4)
            configs?.forEach { config ->
                if (config.option == 2) {
                    val dataItem = config.detail[filterMap[2]!!]
                    clientText.text = dataItem.showClientShort
                }
            }
        } else if (filterMap[3] != null) {
            configs?.forEach { config ->
                if (config.option == 3) {
                    val dataItem = config.detail[filterMap[3]!!]
                    ImageLoader.loadImage(context, iconView, dataItem.showIcon, com.normetra.app.live.R.mipmap.mul)
                    clientText.text = dataItem.showClientShort
                }
            }
        } else if (filterMap[4] != null) {
            UiUtils.setVisibleIfTrue(iconView, false)
            val tagIndex = filterMap[4]!!
            // An index outside the sub tag list leaves the previous header text.
            if (tagIndex >= 0 && tagIndex < subTags.size) {
                clientText.text = subTags[tagIndex].name
            }
        }
    }

    /**
     * Order matters here: the map is replaced and the popup redrawn before dismiss, so
     * onPopupDismissed reads the new choice. For options 1 to 3, updatePopupViews sets
     * selectedValue before it is reported; for option 4, the code below sets it.
     */
    fun selectFilter(option: Int, index: Int) {
        val filterMap = getSelectionMap()
        filterMap.clear()
        filterMap[option] = index
        updatePopupViews()
        popupWindow?.dismiss()

        val typeKey = when (option) {
            1 -> AppUtils.unscramble("all")
            2 -> AppUtils.unscramble("lagnueag")
            3 -> AppUtils.unscramble("rneiog")
            4 -> AppUtils.unscramble("tsrita")
            else -> AppUtils.unscramble("all")
        }
        // Stored in companion fields, so the choice is visible to every instance.
        selectedTypeKey = typeKey

        if (currentTab == com.normetra.app.live.R.string.s5p || currentTab == com.normetra.app.live.R.string.s56) {
            savedTypeKey = typeKey
        }

        // Picks the event source for the tab; s56 and s5p share one value, and unlisted tabs get
        // the fallback.
        val src = when (currentTab) {
            com.normetra.app.live.R.string.t1y -> AppUtils.unscramble("p_aaytwlrl")
            com.normetra.app.live.R.string.s56, com.normetra.app.live.R.string.s5p -> AppUtils.unscramble("p_haotwlol")
            com.normetra.app.live.R.string.s5i -> AppUtils.unscramble("lwvlli_ae")
            else -> AppUtils.unscramble("")
        }
        // A sub tag selection is reported with filter code 1 and its tag enum.
        val (filterCode, serverFilter) = if (option != 4) {
            option to AppUtils.unscramble("")
        } else {
            val tagEnum = if (index < 0 || index >= subTags.size) null else subTags[index].tagEnum
            val value = tagEnum ?: AppUtils.unscramble("")
            selectedValue = value
            1 to value
        }
        EventReporter.reportFourFields(AppUtils.unscramble("clcki"), selectedTypeKey, selectedValue, src)

        // Example: selectFilter(4, 2) posts filter code 1 with subTags[2].tagEnum as both value
        // and server filter, while selectFilter(2, 1) posts code 2 with the value applySelection
        // stored and the fallback server filter.
        EventBus.post(FilterChangedEvent(currentTab, filterCode, selectedValue, serverFilter))

        // Logs the option, the selected value and the type key under a fixed tag.
        val logger = Logger2
        val tag = AppUtils.unscramble("CerolouClsaoCnhnorLOtroe")
        val builder = StringBuilder()
        ErrorCodes.appendWithInt("hek =CtpleaceIdytniml", builder, option, " seavn=rerrSt")
        StringAppender.append(builder, selectedValue, " eet=Tlirpfy")
        MessageFilter.appendAndLog(builder, selectedTypeKey, logger, tag)
    }

    /**
     * Shared by every instance: the selected fields track the latest choice on any tab, and the
     * saved fields track only choices made on s5p or s56.
     */
    companion object {
        var selectedTypeKey = AppUtils.unscramble("all")
        var selectedValue: String? = AppUtils.unscramble("")
        /**
         * JvmField exposes savedTypeKey to Java callers as a plain static field instead of through
         * accessors.
         */
        @JvmField
        var savedTypeKey = AppUtils.unscramble("all")
        var savedValue: String? = AppUtils.unscramble("")

        /**
         * Wraps items left to right into new rows: in the Flexbox library, flexDirection 0 is ROW,
         * flexWrap 1 is WRAP and justifyContent 0 is FLEX_START.
         */
        @JvmStatic
        fun createFlexLayoutManager(context: Context): FlexboxLayoutManager {
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = 0
            layoutManager.flexWrap = 1
            layoutManager.justifyContent = 0
            return layoutManager
        }
    }

}
