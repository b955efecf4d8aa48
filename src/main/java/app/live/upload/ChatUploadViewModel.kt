/*
 * Holds the UI state for chat uploads: a loading flag, result and error messages and an upload
 * result, all as LiveData. The actual work is done by separate coroutine blocks (Int64Adapter,
 * UserInfoFetcher, RequestResultReporter) launched in viewModelScope with this ViewModel passed
 * in, so they can post back into its fields. encodeMedia applies the same 2 MB limit and crop
 * fallback as AvatarUploadCoroutine. submitUploadForm builds a form body and a parallel text
 * summary from optional fields. showError and reportUploadEvent are the shared sinks for error
 * display and analytics.
 */
package app.live.upload

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.EventBuilder
import app.base.BaseViewModel
import app.format.IntFieldAppender
import app.live.support.ImageUtils
import app.log.Reporter
import app.log.Logs
import app.text.StringFieldAppender
import V2.ErrorDispatcher
import app.upload2.StatusViewUtils
import app.util3.Logger2
import app.util3.StringDecoder2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.FormBody
import java.io.File

class ChatUploadViewModel : BaseViewModel<UserInfo>() {

    /**
     * In this class only submitUploadForm sets this flag, and it uses value, which LiveData
     * permits only on the main thread.
     */
    @JvmField
    val loading = MutableLiveData(false)
    @JvmField
    val resultMessage = MutableLiveData<String>()
    @JvmField
    val errorMessage = MutableLiveData<String>()
    @JvmField
    val uploadResult = MutableLiveData<PaymentSession?>()

    /**
     * The single path, even a null one, is wrapped in a one-element list and handed to
     * Int64Adapter together with this ViewModel.
     */
    fun requestUpload(path: String?) {
        val paths = listOf(path)
        viewModelScope.launch { Int64Adapter(paths, this@ChatUploadViewModel).run() }
    }

    /**
     * Returns Base64 text or null. Null comes back for a null media and for an oversize file
     * without a usable crop, and only the second case shows an error.
     */
    fun encodeMedia(media: LocalMedia?): String? {
        if (media == null) return null
        // Files under 2 MB are encoded directly
        if (media.size < 2097152L) {
            // A compressed path wins. Otherwise Android Q (API 29) and later use androidQToPath,
            // falling back to realPath when that is null, and older versions use path.
            val mPath =
                if (media.isCompressed) media.compressPath
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    media.androidQToPath ?: media.realPath
                } else media.path
            return ImageUtils.loadImageAsBase64(mPath)
        }
        // For example, a 5,000,000-byte photo with a 1,500,000-byte crop returns the crop's
        // Base64, while a 2,500,000-byte crop falls through to the error.
        if (media.isCut) {
            val cutFile = File(media.cutPath)
            if (cutFile.isFile && cutFile.length() < 2097152L) {
                return ImageUtils.loadImageAsBase64(media.cutPath)
            }
        }
        // Also reached when media is marked as cut but its cutPath is not a regular file.
        showError(StatusViewUtils.getString2(R.string.t6f))
        return null
    }

    fun submitUploadForm(
        firstField: String? = null,
        secondField: String? = null,
        thirdField: String? = null,
        fourthField: String? = null,
        fifthField: String? = null,
        sixthField: String? = null,
        seventhField: String? = null,
        eighthField: String? = null,
        ninthField: String? = null,
        numberField: Int? = null,
    ) {
        // The flag is raised synchronously before any work starts; nothing in this method lowers
        // it again.
        loading.value = true
        // Each non-null argument adds one form field and one labelled entry to sb, and null
        // arguments are skipped entirely. A call with all nulls therefore sends an empty form and
        // an empty summary.
        val mForm = FormBody.Builder()
        val sb = StringBuilder()
        firstField?.let {
            mForm.add(StringDecoder2.unscramble("nakcneim"), firstField)
            sb.append(StringDecoder2.unscramble("nac:einmk"))
            StringFieldAppender.appendString(sb, firstField, ",")
        }
        secondField?.let {
            mForm.add(StringDecoder2.unscramble("bdtrhyia"), secondField)
            sb.append(StringDecoder2.unscramble("bdr:yihat"))
            StringFieldAppender.appendString(sb, secondField, ",")
        }
        thirdField?.let {
            mForm.add(StringDecoder2.unscramble("greden"), thirdField)
            sb.append(StringDecoder2.unscramble("gre:nde"))
            StringFieldAppender.appendString(sb, thirdField, ",")
        }
        fourthField?.let {
            mForm.add(StringDecoder2.unscramble("ietstnrse"), fourthField)
            sb.append(StringDecoder2.unscramble("ientres:ts"))
            StringFieldAppender.appendString(sb, fourthField, ",")
        }
        fifthField?.let {
            mForm.add(StringDecoder2.unscramble("sagleg_snayu"), fifthField)
            sb.append(StringDecoder2.unscramble("sag_al:ugesny"))
            StringFieldAppender.appendString(sb, fifthField, ",")
        }
        sixthField?.let {
            mForm.add(StringDecoder2.unscramble("inrot"), sixthField)
            sb.append(StringDecoder2.unscramble("i:nrot"))
            StringFieldAppender.appendString(sb, sixthField, ",")
        }
        seventhField?.let {
            mForm.add(StringDecoder2.unscramble("psriefsnoo"), seventhField)
            sb.append(StringDecoder2.unscramble("ps:sonoreif"))
            StringFieldAppender.appendString(sb, seventhField, ",")
        }
        eighthField?.let {
            mForm.add(StringDecoder2.unscramble("etunodaic"), eighthField)
            sb.append(StringDecoder2.unscramble("etdoaci:un"))
            StringFieldAppender.appendString(sb, eighthField, ",")
        }
        ninthField?.let {
            mForm.add(StringDecoder2.unscramble("lagnueag"), ninthField)
            sb.append(StringDecoder2.unscramble("lan:eaugg"))
            StringFieldAppender.appendString(sb, ninthField, ",")
        }
        // The number is sent as its decimal string, but the summary appends it through
        // IntFieldAppender instead of the string appender.
        numberField?.let {
            mForm.add(StringDecoder2.unscramble("ifmeolipntoce__s"), numberField.toString())
            sb.append(StringDecoder2.unscramble("ifmenpsc:oite__lo"))
            IntFieldAppender.appendIntAndText(sb, numberField, ",")
        }

        // This event is flushed before the request is launched, so it records the attempt and not
        // its result.
        Logs.Defaults.flush(EventBuilder(StringDecoder2.unscramble("isfevn_ao")), false, 3)

        // UserInfoFetcher receives the form builder itself rather than a built body, plus the
        // summary text. The cast lets that object act as the launch block.
        viewModelScope.launch(block = UserInfoFetcher(mForm, this@ChatUploadViewModel, sb, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The UI gets the tmm string when msg is null, but the log line concatenates msg as it is, so
     * it prints "null".
     */
    fun showError(msg: String?) {
        errorMessage.postValue(msg ?: StatusViewUtils.getString2(R.string.tmm))
        Logger2.logger.e(StringDecoder2.unscramble("UeMpseUlrtaeddo"), StringDecoder2.unscramble("e =r sorm rg") + msg)
    }

    /**
     * A null state is replaced with a fixed decoded default instead of being left out. The message
     * and detail are passed even when they are null.
     */
    fun reportUploadEvent(state: Int?, message: String?, detail: String?) {
        val eb = EventBuilder(StringDecoder2.unscramble("ibcrie_o__onln_camfcesrsikf"))
        ErrorDispatcher.putParams(eb, StringDecoder2.unscramble("ssttua"), state?.toString() ?: StringDecoder2.unscramble("0"), "mgs", message)
        eb.putParam(StringDecoder2.unscramble("ueo_dfnptia"), detail)
        Logs.Defaults.flush(eb, false, 3)
    }

    /**
     * Returns at once; RequestResultReporter gets the path, a decoded constant, this ViewModel and
     * the upload method.
     */
    fun uploadFile(path: String?, uploadMethod: String?) {
        viewModelScope.launch(block = RequestResultReporter(path, StringDecoder2.unscramble(""), this@ChatUploadViewModel, uploadMethod, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /**
         * submitUploadForm in its defaults form, as FormClickHandler calls it: every default is
         * null, so the given values are passed as they are and the mask adds nothing.
         */
        @JvmStatic
        fun submitUploadFormDefault(
            viewModel: ChatUploadViewModel,
            firstField: String?,
            secondField: String?,
            thirdField: String?,
            fourthField: String?,
            fifthField: String?,
            sixthField: String?,
            seventhField: String?,
            eighthField: String?,
            ninthField: String?,
            numberField: Int?,
            @Suppress("UNUSED_PARAMETER") mask: Int,
        ) = viewModel.submitUploadForm(
            firstField, secondField, thirdField, fourthField, fifthField,
            sixthField, seventhField, eighthField, ninthField, numberField,
        )
    }
}
