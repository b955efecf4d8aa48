/*
 * Click handler for the search screen's submit view. It rejects an empty search input. Otherwise
 * it takes the first attachment URL of each adapter item that has attachments, URL-encodes each
 * one, and stores them in a map keyed by index, plus one entry copied from the intent. The map is
 * serialised as JSON and passed with the search and filter texts to SubmitFeedbackJob in the view
 * model's scope. The view stays unclickable while this runs and on both exit paths becomes
 * clickable again 600 ms later.
 */
package app.ui3

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.home.live.ui.pages.tabs.SearchActivity
import app.live.upload.SubmitFeedbackJob
import app.live.upload.UploadViewModel2
import app.engine.EngineLogger
import app.prefs2.JsonUtil
import app.util3.StringDecoder2
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.ContentAttach
import com.normetra.app.live.lib_commons.model.ContentData
import kotlinx.coroutines.launch
import java.net.URLEncoder

class ContentSubmitClickListener(
    private val view: TextView,
    private val fragment: SearchActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Disabled first to block repeated taps; it is re-enabled by a timer, not when the job
        // finishes.
        view.isClickable = false
        // Uses a fixed default when the intent has no such extra.
        val extraValue: String = fragment.intent.getStringExtra(StringDecoder2.unscramble("scnee"))
            ?: StringDecoder2.unscramble("nlomar")
        if (fragment.searchInput.text.isNullOrEmpty()) {
            ToastUtils.showShort(fragment.getString(R.string.scm))
            view.postDelayed({ view.isClickable = true }, 600)
            return
        }
        val dataList: MutableList<ContentData> = fragment.adapter.items
        val imageData: List<ContentData> = dataList.filter { obj: ContentData ->
            obj.attachment != null
        }
        // Only the first attachment of each item contributes a URL.
        val urlList: List<String?> = imageData.map { obj: ContentData ->
            obj.attachment?.get(0)
        }.map { obj: ContentAttach? ->
            obj?.url
        }
        // 处理URL
        val encodedUrlList: List<String> = urlList.map { it: String? ->
            URLEncoder.encode(it, StringDecoder2.unscramble("UT-8F"))
        }
        // 构建新的 JSON 字段
        val newFilesContent: HashMap<String, String> = HashMap()
        // Keys are the positions as strings; for example, two URLs give keys "0" and "1". Because
        // this is a HashMap, key order in the JSON is not fixed.
        encodedUrlList.forEachIndexed { index: Int, url: String ->
            newFilesContent[index.toString()] = url
        }
        newFilesContent[StringDecoder2.unscramble("scnee")] = extraValue
        val filesString: String = JsonUtil.toJson(newFilesContent)
        EngineLogger.log("st mpi am:b u", filesString, StringDecoder2.unscramble("Fadebkec"))

        val viewModel: UploadViewModel2 = fragment.viewModel
        val searchText: String = fragment.searchInput.text.toString()
        val filterText: String = fragment.filterInput.text.toString()
        // The job is launched without waiting, and its result is not observed here.
        viewModel.viewModelScope.launch(block = SubmitFeedbackJob(
            searchText, filesString, filterText, viewModel
        ))
        view.postDelayed({ view.isClickable = true }, 600)
    }
}
