/*
 * Handles a feedback request and uploads chosen log files as zipped archives. detectIssue accepts
 * only requests with code 257, reads a title and a file list from the extras, and runs
 * ReportUploadCoroutine on the IO dispatcher. It suspends until that coroutine resumes it with an
 * ApiResponse, then maps the response to a status code. zipFiles and uploadLogs both go through
 * FeedbackApi, serialize a LogFileSelection to JSON, record an analytics event and write a debug
 * log. The companion builds path lists by walking configured roots through LogFileFilter into a
 * LinkedHashSet, and Request2 builds a matching request.
 */
package app.logfiles

import analytics2.DetectIssueStatus
import analytics2.DetectResult
import app.feedback.FeedbackUploader
import app.feedback.FeedbackUploader2
import app.feedback.Logger
import app.game.request.PluginHost
import app.gaze.AbstractGazeComponent
import net.sydalor.ApiResponse
import app.network5.ApiServiceCache
import app.network5.FeedbackApi
import app.prefs2.JsonUtil
import app.strings.StringDecoder
import app.support.CommonHelpers
import com.normetra.lib.goldeneye.model.FeedbackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.io.File

class FeedbackWorker constructor(val config: Payload = Payload.Builder().build()) :
    AbstractGazeComponent(true) {
    /**
     * The same decoded key is used in Request2.create to find the registered plugin, so changing
     * one without the other breaks that lookup.
     */
    override fun getTag() = StringDecoder.decode("lpoou_ldga")

    /**
     * Gives "GE#FeedbackWorker", and every Logger call in this class uses it as its tag.
     */
    fun getTag2(): String {
        return "GE#" + FeedbackWorker::class.java.simpleName
    }

    override fun onChanged(status: Boolean) {
    }

    /**
     * A non-null status from the base class ends the check early; any request code other than 257
     * is answered with -1.
     */
    override suspend fun detectIssue(request: DetectResult): DetectIssueStatus {
        super.detectIssue(request)?.let { return it }
        if (request.code != 257) {
            return DetectIssueStatus(request, -1, StringDecoder.decode("uwsynspn otikn eeu"))
        }

        // If an extra is missing or has the wrong type, the title falls back to a decoded default
        // and the file list to an empty list. The cast checks only that the value is a List, not
        // what its elements are.
        val title = request.getExtra(StringDecoder.decode("fadcei_ebkd")) as? String ?: StringDecoder.decode("")
        val selectedFiles =
            request.getExtra(StringDecoder.decode("sftsihpptacile__y")) as? List<String> ?: ArrayList()
        // The caller stays suspended until ReportUploadCoroutine resumes the continuation. The job
        // is launched in GlobalScope, so it is not a child of the caller's scope.
        val response = suspendCancellableCoroutine<ApiResponse<FeedbackEntry>> { continuation ->
            GlobalScope.launch(
                Dispatchers.IO,
                block = ReportUploadCoroutine(continuation, null, this,
                    title, selectedFiles) as suspend CoroutineScope.() -> Unit
            )
        }
        // A successful response gives 0; a failed one gives its own code, or -3 when that code is
        // null. For example, a failed response with code 500 gives 500.
        val code = if (response.isSuccess) 0 else (response.code() ?: -3)
        return DetectIssueStatus(request, code, response.message())
    }

    /**
     * Zips each file into its own archive, rather than putting all files into one archive as
     * uploadLogs does. An empty list uploads nothing.
     */
    suspend fun zipFiles(
        filterList: List<String>,
        title: String,
        summary: String,
    ) {
        val files = ArrayList<String>()
        val names = ArrayList<String>()
        // Counts the archives in the current batch. With five files, uploads happen after the 2nd,
        // 4th and 5th files, giving batches of 2, 2 and 1.
        var count = 0
        filterList.forEachIndexed { index, fileItem ->
            count++

            val zipUri = FeedbackUploader2.instance.zipAndUpload(
                application,
                FeedbackUploader.getUploadDir(),
                arrayListOf(fileItem),
                StringDecoder.decode("1"), StringDecoder.decode("1..31"), title
            )
            files.add(zipUri)
            // The name is the file's base name plus a decoded suffix, so files with the same base
            // name in different folders get the same name.
            names.add(File(fileItem).nameWithoutExtension + StringDecoder.decode(".zip"))
            // Upload in batches of two archives, plus whatever is left after the last file
            if (count == 2 || index == filterList.lastIndex) {
                uploadFeedback(files, names, title, summary)

                // uploadFeedback serializes the lists before it returns, so reusing and clearing
                // them afterwards does not change what was already sent.
                files.clear()
                names.clear()
                count = 0
            }
        }
    }

    suspend fun uploadFeedback(
        files: List<String>,
        names: List<String>,
        title: String,
        summary: String,
    ) {
        // Starts with an empty response so the catch block has something to fill. Any Throwable
        // thrown while building the request or uploading is recorded as code -2 with its message
        // and is not rethrown.
        var result: ApiResponse<FeedbackEntry> = ApiResponse()
        try {
            val body = LogFileSelection(files, names)

            val api = ApiServiceCache.getService(FeedbackUploader.getBaseDir()) as FeedbackApi
            // The upload is submitFeedback in its Java default form: bit 8 gives for_apm its
            // default.
            val response = suspendCoroutineUninterceptedOrReturn<ApiResponse<FeedbackEntry>> {
                // The raw continuation is passed straight to the Java default method, which either
                // returns a value or signals that the call has suspended. The subject is a decoded
                // prefix followed by the title.
                FeedbackApi.DefaultImpls.submitFeedback(
                    api,
                    FeedbackUploader.getLogDir(),
                    JsonUtil.toJson(body),
                    StringDecoder.decode("nl__rgooalm") + title,
                    summary, it, 8
                )
            }
            result = response
        } catch (e: Throwable) {
            result.setMessage(e.message)
            result.setCode(-2)
        }

        // Records the title, a 1/0 success flag, the archive names, a fixed flag, and the result
        // code and message, on failure as well as on success.
        CommonHelpers.logVersionedEvent(
            StringDecoder.decode("fmd_lpbe_es_kareltfcua"),
            *arrayOf(
                StringDecoder.decode("tda_ig") to "${title}",
                StringDecoder.decode("rteuls") to if (result.isSuccess) StringDecoder.decode("1") else StringDecoder.decode("0"),
                StringDecoder.decode("rerrfee") to "${names}",
                StringDecoder.decode("pfgmoa_re") to StringDecoder.decode("1"),
                StringDecoder.decode("e_rorocerd") to "${result.code()}",
                StringDecoder.decode("e_aosresegrmr") to "${result.message()}"
            )
        )
        Logger.d(getTag2(), "f5282" + "${result.code()}${" "}${result.message()}${" "}${result.data()}")
    }

    /**
     * Zips all the given files into one archive and uploads it in a single request. An empty list
     * returns before any zipping, upload or event.
     */
    suspend fun uploadLogs(
        files: ArrayList<String>,
        title: String,
        summary: String,
    ) {
        if (files.isEmpty()) {
            return
        }
        val li = ArrayList<String>()
        val names = ArrayList<String>()

        val zipUri = FeedbackUploader2.instance.zipAndUpload(
            application,
            FeedbackUploader.getUploadDir(), files,
            StringDecoder.decode("1"), StringDecoder.decode("1..31"), title
        )
        li.add(zipUri)
        // The single archive is always given this fixed decoded name, whatever files went into it.
        names.add(StringDecoder.decode("nl.roogapimlz_"))
        var result: ApiResponse<FeedbackEntry> = ApiResponse()
        try {
            val body = LogFileSelection(li, names)

            val api = ApiServiceCache.getService(FeedbackUploader.getBaseDir()) as FeedbackApi
            // The upload is submitFeedback in its Java default form: bit 8 gives for_apm its
            // default.
            val response = suspendCoroutineUninterceptedOrReturn<ApiResponse<FeedbackEntry>> {
                FeedbackApi.DefaultImpls.submitFeedback(
                    api,
                    FeedbackUploader.getLogDir(),
                    JsonUtil.toJson(body),
                    StringDecoder.decode("nl__rgooalm") + title,
                    summary, it, 8
                )
            }
            result = response
        } catch (e: Throwable) {
            result.setMessage(e.message)
            result.setCode(-2)
        }

        CommonHelpers.logVersionedEvent(
            StringDecoder.decode("fmd_lpbe_es_kareltfcua"),
            *arrayOf(
                StringDecoder.decode("tda_ig") to "${title}",
                StringDecoder.decode("rteuls") to if (result.isSuccess) StringDecoder.decode("1") else StringDecoder.decode("0"),
                StringDecoder.decode("rerrfee") to "${names}",
                StringDecoder.decode("pfgmoa_re") to StringDecoder.decode("1"),
                StringDecoder.decode("e_rorocerd") to "${result.code()}",
                StringDecoder.decode("e_aosresegrmr") to "${result.message()}"
            )
        )
        Logger.d(getTag2(), "f59f7b3ab" + "${result.code()}${" "}${result.message()}${" "}${result.data()}")

    }

    /**
     * Builds a request with code 257 and the same two extra keys that detectIssue reads, so it
     * passes detectIssue's checks. If the host is null or has no plugin under the tag, the target
     * is a new FeedbackWorker with the default config.
     */
    class Request2 {
        companion object {
            fun create(title: String, selectedFiles: List<String>): DetectResult {
                return DetectResult(
                        257,
                        StringDecoder.decode("lpoou_ldga"),
                        linkedMapOf<String, Any>(
                            StringDecoder.decode("fadcei_ebkd") to title,
                            StringDecoder.decode("sftsihpptacile__y") to selectedFiles
                        ),
                        PluginHost.getInstance()?.findPluginByTag(StringDecoder.decode("lpoou_ldga"))
                            ?: FeedbackWorker()

                )
            }
        }
    }

    companion object {
        /**
         * Walks only config.name, sorts the matches with FileModifiedComparator, and returns their
         * absolute paths.
         */
        @JvmStatic
        fun collectSelectedFiles(
            self: FeedbackWorker,
            selectedFiles: List<String>
        ): ArrayList<String> {
            // The set ignores a file reached twice and keeps the order in which files were found.
            val fileterList = LinkedHashSet<File>()
            self.walkFiles(
                self.config.name,
                fileterList,
                LogFileFilter(self, fileterList, selectedFiles)
            )
            return fileterList.sortedWith(FileModifiedComparator<File>())
                .mapTo(ArrayList()) { it.absolutePath }
                .apply {
                    Logger.i(self.getTag2(), "4925e" + this)
                }
        }


        /**
         * Walks every root in config.items and keeps the order of discovery without sorting. Roots
         * that overlap add each file only once, because the set skips duplicates.
         */
        fun collectFiles(self: FeedbackWorker, selectedFiles: List<String>) : ArrayList<String> {
            val filterList = LinkedHashSet<File>()
            self.config.items
                .forEach { item->
                    self.walkFiles(item, filterList, LogFileFilter( self, filterList, selectedFiles))
                }
            return filterList.mapTo(ArrayList()) { it.absolutePath }
                .apply {
                    Logger.i(self.getTag2(), "4d95d7d6" + this)
                }
        }
    }

    // Recursively adds every file under the path that passes the filter
    fun walkFiles(f: String,  fileterList : LinkedHashSet<File>, filter: (File) -> Boolean) {
        val file = File(f)
        // A missing root is logged and adds nothing, so the other roots are still walked.
        if (!file.exists()) {
            Logger.w(getTag2(), "ee1a0"+"${file.name}"+"7eed6")
            return
        }
        if (file.isFile) {
            if (filter(file)) {
                fileterList.add(file)
            }
        } else if (file.isDirectory) {

            // When listFiles returns null, for example for a folder that cannot be read, that
            // folder is skipped.
            file.listFiles()?.forEach {
                walkFiles(it.absolutePath, fileterList, filter)
            }
        }
    }
}
