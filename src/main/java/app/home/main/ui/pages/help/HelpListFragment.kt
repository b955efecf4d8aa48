/*
 * Shows seven fixed ListItem rows in a RecyclerView through a lazily created MultiTypeAdapter. It
 * also observes a DebugPageModel and logs the results of activities started from here.
 * initPresenter fills items and hands them to the adapter. onInitViews binds the views, sets the
 * title, back handler and layout, then refreshes the rows. onInitData creates the view model and
 * attaches logging observers. Child clicks inside rows go to MultiActionListener.
 */
package app.home.main.ui.pages.help

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.normetra.app.live.R
import Hashing.ListAppender
import app.live.list.ListItem
import app.listener2.LogInvokeLambda
import app.listener2.MultiActionListener
import app.listener2.StatusLogLambda
import app.live.upload.DebugPageModel
import app.util3.Logger2 as Logger
import util.StringCodec

class HelpListFragment : BaseActivity() {


    /**
     * Guards the findViewById lookups so repeated onInitViews calls reuse the first views. The
     * rest of that setup runs on every call.
     */
    private var loaded = false
    lateinit var viewModel: DebugPageModel

    /**
     * Exposed as a plain field without a getter, so Java code reads it directly.
     */
    @JvmField
    val items = arrayListOf<ListItem>()
    /**
     * One adapter instance, created on first access and reused afterwards.
     */
    private val adapterHolder by lazy(AdapterFactory)
    private lateinit var backButton: ImageView
    private lateinit var titleView: TextView
    private lateinit var recyclerView: RecyclerView

    override fun initPresenter() {
        // The first three rows use 0 as their second value and the last four use 1. The third
        // values 11, 9, 10, 8, 3, 4 and 5 are all different.
        items.add(ListItem(StringCodec.decode("NesvhCit aar"), 0, 11, StringCodec.decode("t vaoisncwrtrha he")))
        items.add(ListItem(StringCodec.decode("Crsha"), 0, 9, StringCodec.decode("t hcrsahwro")))
        items.add(ListItem(StringCodec.decode("ARN"), 0, 10, StringCodec.decode("t rrnhwao")))
        items.add(ListItem(StringCodec.decode("Caorrso lheu vetg"), 1, 8, StringCodec.decode("Caoehrt esvgo")))
        items.add(ListItem(StringCodec.decode("Dett liecsihivWe"), 1, 3, StringCodec.decode("DhdetiWi ")))
        items.add(ListItem(StringCodec.decode("owrppbek l eend imoe"), 1, 4, StringCodec.decode("OLeknp in")))
        items.add(ListItem(StringCodec.decode("i teoniorp  eofupdlnpit u"), 1, 5, StringCodec.decode("UPeegs ar")))
        // The cast makes no copy, so the adapter receives this same items list object. Erased
        // generics let it pass at runtime.
        @Suppress("UNCHECKED_CAST")
        adapterHolder.setNewData(items as MutableList<Any>)
    }


    override fun onInitData() {
        // Assigned here, so any earlier read of the lateinit viewModel throws.
        viewModel = ViewModelProvider(this)[DebugPageModel::class.java]
        val events = viewModel.valueHolder
        // Tied to this screen's lifecycle: values go to LogInvokeLambda and errors to
        // StatusLogLambda.
        events.observe(this, LogInvokeLambda)
        events.errors.observe(this, StatusLogLambda)
    }

    override fun getLayoutId(): Int {
        return R.layout.j00
    }

    override fun onInitViews() {
        if (loaded.not()) {
            recyclerView = rootView.findViewById(R.id.iu1)
            titleView = rootView.findViewById(R.id.j6o)
            backButton = rootView.findViewById(R.id.kx6)
            loaded = true
        }
        titleView.setText(StringCodec.decode("DgaLni bta"))
        backButton.setOnClickListener(BackClickListener(backButton, this))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapterHolder
        adapterHolder.onItemChildClickListener = MultiActionListener(this, 0)
        // Redraws every row from the data set in initPresenter.
        adapterHolder.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val tag = StringCodec.decode("dtpv-giDAyUqtnictai")
        val builder = StringBuilder()
        ListAppender.appendPair("rsee=Cuqtdeo", builder, requestCode, ",=dtaa")
        // If no intent or URI comes back, StringBuilder.append(null) writes the text "null", so
        // the log line still appears.
        Logger.d(tag, builder.append(data?.data).toString())
    }

    companion object {
        private const val defaultIndex = 0
    }

}
