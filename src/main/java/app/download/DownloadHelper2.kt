/*
 * Companion helpers used around downloads: deleting and moving files with a fallback to
 * DocumentFile and DocumentsContract when java.io calls fail, turning download exceptions into
 * numeric error codes and sampled analytics events, building a popup LinearLayout from a
 * PopupConfig, removing a tagged fragment, and packing or reading 32- and 64-bit values. moveFile
 * tries a plain rename first, then a document move with rename, then a copy followed by deleting
 * the source, and removes a partial copy when the copy step fails. reportHttpError first consults
 * isSampled, which caches the sample rate in DownloadConfig.cachedIndex on first use, and only
 * then builds its event through buildErrorLog. An instance also logs Retrofit responses and
 * failures and creates SQLite open helpers through the framework factory.
 */
package app.download

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.provider.DocumentsContract
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.fragment.app.FragmentActivity
import app.analytics.Analytics
import app.event.EventParams
import app.anchor.util.AnchorConfigHelper
import app.bridge4.ProfileBuilder
import app.callback.FailureListener
import app.compose.factory.ModifierFactory
import app.compose.inspect.ComposeConstants
import app.compose.layout.LayoutParams
import app.compose.layout.LayoutSpec
import app.compose.scope.ComposeScope
import app.compose.scope.ScopedModifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.download.info.ErrorDetails
import app.downloader.core.DownloadConfig
import app.fetch.error.FileUrlException
import app.report2.DebugLog
import retrofit2.Call as Call2
import retrofit2.Callback
import retrofit2.Response as Response2
import app.overlay.Logger
import app.popup2.PopupConfig
import app.registry.DtFontStyle
import app.storage.UiUtils
import app.text.MessageJoiner
import app.storage.document.SingleStorageDocument
import app.storage.file.DocumentFileSource
import app.storage.file.DocumentFileTarget
import app.storage.file.FileUtils
import app.ui.theme.DebugFlags
import app.util3.DebouncedClickHandler
import app.util3.Logger2
import app.util3.Scrambler
import com.normetra.app.live.R
import com.normetra.app.live.design.component.button.DtGradientButton
import com.normetra.app.live.design.component.text.DtTextView
import com.normetra.lib.downloader.exception.DownloadException
import com.normetra.lib.downloader.exception.DownloadFileException
import com.normetra.lib.downloader.exception.DownloadHttpException
import com.normetra.lib.downloader.exception.DownloadThreadUnknownException
import com.normetra.lib.downloader.exception.DownloadWriteCacheException
import com.normetra.lib.downloader.exception.TorrentException
import com.normetra.lib.images.wrapper.LinearLayoutWrapper
import com.normetra.lib.images.wrapper.ViewWrapper
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.channels.FileChannel
import java.util.Objects
import kotlin.random.Random
import okhttp3.Response

class DownloadHelper2 : FailureListener, SupportSQLiteOpenHelper.Factory, Callback<Any?> {

    override fun onResponse(
        call: Call2<Any?>,
        response: Response2<Any?>
    ) {
        // Only the raw OkHttp response is consulted. Its status code and isSuccessful flag go into
        // one line logged through Logger2's e method, for successful and failed responses alike;
        // the body is never read.
        val logger = Logger2.instance
        val tag = Scrambler.unscramble("RtetroUlpi")
        val prefix = Scrambler.unscramble("rtc :reopcd :ocue sses")
        val raw: Response = response.raw()
        val message: String = prefix + raw.code + Scrambler.unscramble(" u tsel r:") + raw.isSuccessful
        logger.e(tag, message)
    }

    override fun onFailure(call: Call2<Any?>, e: Throwable) {
        val logger = Logger2.instance
        val tag = Scrambler.unscramble("RtetroUlpi")
        val prefix = Scrambler.unscramble("rtl  rour:iaepfe")
        // A throwable with no message yields the text null here, because Kotlin string
        // concatenation prints a null reference that way.
        val message = prefix + e.message
        logger.e(tag, message)
    }

    // The framework open helper over the configuration's context, name, callback, no-backup and
    // data-loss flags, as the framework factory builds it.
    override fun create(objects: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // A new FrameworkSQLiteOpenHelperFactory is made on every call; this instance keeps no
        // state between calls.
        return FrameworkSQLiteOpenHelperFactory().create(objects)
    }

    companion object {

        // The websocket classes' debug lines (ReconnectManager, RequestDispatcher...), kept only while
        // DebugFlags is on; logInfo below always writes.
        @JvmStatic
        fun logDebug(message: String) {
            if (DebugFlags.enabled) {
                Logger2.d(Scrambler.unscramble("WSogL"), message)
            }
        }

        @JvmStatic
        fun makeDirs(
            context: Context,
            file1: File
        ) {
            // Pass-through exposed as a Java static. moveFile calls FileUtils.makeDirs directly
            // for the target's parent instead of going through this method.
            FileUtils.makeDirs(
                context,
                file1
            )
        }

        @JvmStatic
        fun deleteFile(context: Context, file: File) {
            // The document fallback runs only when the file exists and either delete() reports
            // failure or the file is still there afterwards; a missing file is left alone. The
            // result of the document delete is dropped, so callers get no signal whether either
            // attempt worked.
            if (file.exists() && (!file.delete() || file.exists())) {
                val document = FileUtils.findDocumentFile(file, context, false)
                document?.delete()
            }
        }

        @JvmStatic
        fun moveFile(
            context: Context,
            source: File,
            target: File
        ): Boolean {
            // Some DocumentsContract calls sit outside the inner try blocks, such as the first
            // moveDocument, and their exceptions reach the caller: the outer catch rethrows every
            // Throwable unchanged. Strategies are tried in order: plain rename, then a document
            // move plus rename, then a copy and delete.
            try {
                var result = false
                // Identical paths and directory sources both end with false. Moving /a/x onto /a/x
                // does nothing and reports failure.
                if (source.path != target.path && !source.isDirectory) {
                    if (target.exists()) {
                        // An existing target is only accepted when it matches the source
                        if (source.length() != target.length() ||
                            FileUtils.checksum(source) != FileUtils.checksum(target)
                        ) {
                            return false
                        }
                        // Equal length and checksum mean the target already holds this content. So
                        // only the source is removed, and the method goes on to return true.
                        source.delete()
                    } else {
                        // Missing parent folders are created first so that renameTo and the
                        // document lookups have a directory to land in.
                        if (target.parentFile != null && !target.parentFile.exists()) {
                            FileUtils.makeDirs(context, target.parentFile)
                        }
                        // The rename counts as done only when renameTo returns true, the target
                        // now exists and the source is gone. Any other outcome moves on to the
                        // document-based path.
                        if (!source.renameTo(target) || !target.exists() || source.exists()) {
                            // Both handles are Kotlin lazies. Each DocumentFile lookup runs at
                            // most once, on the first .value read, and later reads reuse the
                            // cached result, including a null.
                            val sourceDocumentFile = lazy(DocumentFileSource(context, source))
                            val targetDocumentFile = lazy(DocumentFileTarget(context, target))
                            // Within one directory only a DocumentFile rename is tried. There is
                            // no move or copy fallback, so a missing handle or a missing source
                            // document returns false.
                            if (source.parent == target.parent) {
                                if (sourceDocumentFile.value != null && targetDocumentFile.value != null) {
                                    val document = sourceDocumentFile.value?.findFile(source.name)
                                    if (document != null) {
                                        return document.renameTo(target.name)
                                    }
                                }
                                return false
                            }
                            if (sourceDocumentFile.value == null || targetDocumentFile.value == null) {
                                return false
                            }
                            // The source document's parent is needed because moveDocument takes
                            // the old parent's URI as well as the new one.
                            val document = sourceDocumentFile.value?.findFile(source.name) ?: return false
                            val parentDocument = document.parent
                            if (parentDocument == null) {
                                Scrambler.unscramble("ElpFlireHetex")
                                source.toString()
                                Scrambler.unscramble(" mrTane eo")
                                target.toString()
                                RuntimeException(Scrambler.unscramble("seeisl t lPfnclonu r iurea"))
                                return false
                            }
                            // A document already named like the target in the destination folder
                            // stops the move; nothing is overwritten.
                            if (targetDocumentFile.value?.findFile(target.name) != null) {
                                Scrambler.unscramble("ElpFlireHetex")
                                Scrambler.unscramble("reaexn dimleTse a ifttos")
                                return false
                            }
                            // moveDocument keeps the source's display name, so a rename follows
                            // when the source and target names differ.
                            val movedUri = DocumentsContract.moveDocument(
                                context.contentResolver,
                                document.uri,
                                parentDocument.uri,
                                targetDocumentFile.value!!.uri
                            )
                            var moved = false
                            // A move followed by a successful rename, or a move with equal names,
                            // sets moved. If the rename returns null, the document is sent back to
                            // its old folder and moved stays false, so the copy fallback below
                            // still runs.
                            if (movedUri != null && source.name != target.name) {
                                val renamedUri = try {
                                    DocumentsContract.renameDocument(
                                        context.contentResolver,
                                        movedUri,
                                        target.name
                                    )
                                } catch (fileNotFoundException: FileNotFoundException) {
                                    // If the rename after a move fails, the moved document is
                                    // moved back to the source directory rather than left behind
                                    // under the source name.
                                    val movedDocument = SingleStorageDocument(null)
                                    movedDocument.context = context
                                    movedDocument.uri = movedUri
                                    Scrambler.unscramble("ElpFlireHetex")
                                    source.toString()
                                    Scrambler.unscramble(" mrTane eo")
                                    target.toString()
                                    Scrambler.unscramble(" ,ttl fe=siixade ")
                                    try {
                                        // A failure of this move back is swallowed; the method
                                        // returns false whether or not the document got back.
                                        DocumentsContract.moveDocument(
                                            context.contentResolver,
                                            movedUri,
                                            targetDocumentFile.value!!.uri,
                                            parentDocument.uri
                                        )
                                    } catch (e: FileNotFoundException) {
                                    }
                                    return false
                                }
                                if (renamedUri != null) {
                                    Scrambler.unscramble("ElpFlireHetex")
                                    Scrambler.unscramble("reusTcacmss enoe")
                                    moved = true
                                } else {
                                    // Unlike the move back in the catch above, this call is not
                                    // guarded, so a FileNotFoundException from it reaches the
                                    // caller.
                                    DocumentsContract.moveDocument(
                                        context.contentResolver,
                                        movedUri,
                                        targetDocumentFile.value!!.uri,
                                        parentDocument.uri
                                    )
                                }
                            } else if (movedUri != null) {
                                Scrambler.unscramble("ElpFlireHetex")
                                Scrambler.unscramble("reusTcacmss enoe")
                                moved = true
                            }
                            if (!moved) {
                                // Fall back to copying the content and deleting the source
                                val targetDocument = targetDocumentFile.value
                                var input: FileInputStream? = null
                                var out: OutputStream? = null
                                var inChannel: FileChannel? = null
                                var outChannel: FileChannel? = null
                                // Tri-state outcome. Null means no output could be opened, false
                                // means the copy came up short or the final rename failed, and
                                // true means the target holds the full content under its name.
                                var copied: Boolean? = null
                                try {
                                    val fileInput = FileInputStream(source)
                                    input = fileInput
                                    if (FileUtils.isLocalFile(target)) {
                                        val fileOutput = FileOutputStream(target)
                                        out = fileOutput
                                        val sourceChannel = fileInput.channel
                                        inChannel = sourceChannel
                                        val targetChannel = fileOutput.channel
                                        outChannel = targetChannel
                                        // A single transferTo call is accepted only if it moved
                                        // every byte. With a 10,000-byte source and a return of
                                        // 8,192, copied becomes false and the partial target is
                                        // removed below.
                                        copied = sourceChannel.transferTo(
                                            0L,
                                            sourceChannel.size(),
                                            targetChannel
                                        ) == sourceChannel.size()
                                        FileUtils.closeQuietly(fileInput)
                                        FileUtils.closeQuietly(fileOutput)
                                        FileUtils.closeQuietly(sourceChannel)
                                        FileUtils.closeQuietly(targetChannel)
                                    } else if (targetDocument != null) {
                                        // createFile may give the new document a different display
                                        // name than the one asked for. That is why the name is
                                        // compared, and renamed if needed, once the bytes are
                                        // written.
                                        val documentFile = targetDocument.createFile(
                                            Scrambler.unscramble(""),
                                            target.name
                                        )
                                        if (documentFile != null) {
                                            val documentOutput =
                                                context.contentResolver.openOutputStream(documentFile.uri)
                                            out = documentOutput
                                            if (documentOutput != null) {
                                                // Bytes are copied through a 4,096-byte buffer until
                                                // read returns -1. A 10,000-byte file takes writes
                                                // of 4,096, 4,096 and 1,808 bytes.
                                                val buffer = ByteArray(4096)
                                                while (true) {
                                                    val read = fileInput.read(buffer)
                                                    if (read == -1) {
                                                        break
                                                    }
                                                    documentOutput.write(buffer, 0, read)
                                                }
                                                copied = if (documentFile.name == target.name) true
                                                else documentFile.renameTo(target.name)
                                                FileUtils.closeQuietly(fileInput)
                                                FileUtils.closeQuietly(documentOutput)
                                            }
                                        }
                                    }
                                } catch (e6: Exception) {
                                    try {
                                        Scrambler.unscramble("ElpFlireHetex")
                                        Scrambler.unscramble("cfe cepere=ioForrys r u lol i")
                                        Objects.toString(source)
                                        Scrambler.unscramble(" gl t=e iraF te")
                                        Objects.toString(target)
                                        Scrambler.unscramble(" -- ")
                                        e6.toString()
                                    } catch (th: Throwable) {
                                        FileUtils.closeQuietly(input)
                                        FileUtils.closeQuietly(out)
                                        FileUtils.closeQuietly(inChannel)
                                        FileUtils.closeQuietly(outChannel)
                                        throw th
                                    }
                                    // Any Exception during the copy ends up here. Every handle is
                                    // passed to closeQuietly, including those still null because
                                    // the failure came before they were opened. Then whatever part
                                    // of the target was written is removed, and the method reports
                                    // false.
                                    FileUtils.closeQuietly(input)
                                    FileUtils.closeQuietly(out)
                                    FileUtils.closeQuietly(inChannel)
                                    FileUtils.closeQuietly(outChannel)
                                    FileUtils.removeDocument(target, targetDocumentFile.value)
                                    Scrambler.unscramble("ElpFlireHetex")
                                    Scrambler.unscramble("reoaaciT mf neoylp")
                                    return false
                                } catch (th: Throwable) {
                                    FileUtils.closeQuietly(input)
                                    FileUtils.closeQuietly(out)
                                    FileUtils.closeQuietly(inChannel)
                                    FileUtils.closeQuietly(outChannel)
                                    throw th
                                }
                                if (copied == null) {
                                    // No output could be opened for the target
                                    FileUtils.closeQuietly(input)
                                    FileUtils.removeDocument(target, targetDocumentFile.value)
                                    Scrambler.unscramble("ElpFlireHetex")
                                    Scrambler.unscramble("reoaaciT mf neoylp")
                                    return false
                                }
                                // A short copy or a failed rename removes the target, so no
                                // partial file is left under that name.
                                if (!copied) {
                                    FileUtils.removeDocument(target, targetDocumentFile.value)
                                    Scrambler.unscramble("ElpFlireHetex")
                                    Scrambler.unscramble("reoaaciT mf neoylp")
                                    return false
                                }
                                // If the source can't be removed, the copied target is removed
                                // too. The source then stays the only copy, and the call returns
                                // false.
                                if (!FileUtils.removeDocument(source, sourceDocumentFile.value)) {
                                    FileUtils.removeDocument(target, targetDocumentFile.value)
                                    Scrambler.unscramble("ElpFlireHetex")
                                    Scrambler.unscramble("reeufn oam  Tresaeldcloi")
                                    return false
                                }
                            }
                        }
                    }
                    // Every success path reaches this point: an identical existing target, a plain
                    // rename, a document rename or move, or a completed copy with the source
                    // removed.
                    result = true
                }
                return result
            } catch (th: Throwable) {
                throw th
            }
        }

        fun createModifier(
            scope: ComposeScope?,
            spec: LayoutSpec,
            params: LayoutParams?,
            factory: ModifierFactory?,
            enabled: Boolean
        ): Modifier {
            var modifier: Modifier = Modifier

            // With enabled false, the bare Modifier companion is returned and the other arguments
            // are ignored. Otherwise a ScopedModifier built from factory, scope, spec and params
            // is attached through composed, which materializes it separately at each place the
            // modifier is used.
            if (enabled) {
                val scopedModifier = ScopedModifier(
                    factory,
                    scope,
                    spec,
                    params
                )
                modifier =
                    modifier.composed(
                        ComposeConstants.tag,
                        scopedModifier
                    )
            }
            return modifier
        }

        /**
         * The event records up to three layers: the DownloadException's class name and detail,
         * then at most two levels of cause with class name and message. For example, a
         * FileUrlException around a DownloadHttpException, caused by an IOException that is itself
         * caused by a SocketTimeoutException, records the URL, the HTTP exception, the IOException
         * and the timeout. Any deeper causes are dropped.
         */
        fun buildErrorLog(message: String, e: Throwable): ProfileBuilder {
            val profile = Analytics.event(Scrambler.unscramble("doxineoaplt_wodenc"))
            profile.put(Scrambler.unscramble("ane_tpycoti"), message)

            // Handle different exception types
            var error: Throwable? = e
            if (error is FileUrlException) {
                profile.put(Scrambler.unscramble("fuel_lir"), error.fileUrl)
                // From here on, error is the wrapped throwable, so the stack trace recorded below
                // is its trace, not the wrapper's.
                error = error.rawThrowable
            }

            var cause: Throwable?
            if (error is DownloadException) {
                profile.put(Scrambler.unscramble("ci_drda"), error.javaClass.simpleName)
                profile.put(Scrambler.unscramble("ctdr_gaa"), error.detail)
                cause = error.cause
            } else {
                // A throwable that is not a DownloadException is itself the first cause level. For
                // a plain IOException, the two recorded levels are the IOException and its cause.
                cause = error
            }

            // Log the cause chain
            if (cause != null) {
                profile.put(Scrambler.unscramble("sde_ir"), cause.javaClass.simpleName)
                profile.put(Scrambler.unscramble("so_rwder"), cause.message ?: Scrambler.unscramble(""))
                cause = cause.cause
            }

            // Log one more level of cause
            if (cause != null) {
                profile.put(Scrambler.unscramble("tda_ig"), cause.javaClass.simpleName)
                profile.put(Scrambler.unscramble("ta_gneam"), cause.message ?: Scrambler.unscramble(""))
            }

            // Log stack trace
            profile.put(Scrambler.unscramble("ext0"), Log.getStackTraceString(error))

            // Debug output
            DebugLog.log(Scrambler.unscramble("rt:r eop rer") + error!!.message)
            error.printStackTrace()

            // The event is returned unfinished. reportHttpError adds its own fields and then calls
            // withFlags(1).build() on it.
            return profile
        }

        fun dismissFragment(activity: Activity, analytics: Logger) {
            try {
                // FragmentActivity hosts use the support fragment manager, and any other Activity
                // uses the deprecated platform one. Both branches search by the same tag and
                // remove with commitAllowingStateLoss, which avoids the IllegalStateException a
                // plain commit throws after the activity's state has been saved.
                if (activity is FragmentActivity) {
                    val searchFragment = activity.supportFragmentManager
                        .findFragmentByTag(Scrambler.unscramble("FmogxsrtsmrainFneeiP"))
                    if (searchFragment != null) {
                        val supportFragmentManager = activity.supportFragmentManager
                        supportFragmentManager.beginTransaction()
                            .remove(searchFragment)
                            .commitAllowingStateLoss()
                        // The debug line is written only when a fragment was found and removed.
                        analytics.debug(Scrambler.unscramble("ft inmFmog ey>s ernecSpioeFts-o snxresse,iuexmmisPmavrrssc"))
                    }
                } else {
                    @Suppress("DEPRECATION")
                    val searchFragment = activity.fragmentManager
                        .findFragmentByTag(Scrambler.unscramble("FmogxsrtsmrainFneeiP"))
                    if (searchFragment != null) {
                        @Suppress("DEPRECATION")
                        activity.fragmentManager.beginTransaction()
                            .remove(searchFragment)
                            .commitAllowingStateLoss()
                        analytics.debug(Scrambler.unscramble("ft inmFmog ey>s ernecSpioeFts-o snxresse,iuexmmisPmavrrssc"))
                    }
                }
            } catch (th: Throwable) {
                // Failures while dismissing are ignored
            }
        }

        fun createDialogLayout(context: Context, config: Function1<PopupConfig, Unit>): LinearLayoutWrapper {
            // The config lambda fills a blank PopupConfig. Its eight values are then copied into a
            // new PopupConfig with the same context, and only that copy is read while the views
            // are built.
            val builder = PopupConfig(context, null, null, null, null, null, null, null)
            config.invoke(builder)
            val popupConfig = PopupConfig(
                context,
                builder.title,
                builder.message,
                builder.subtitle,
                builder.onConfirm,
                builder.buttonText,
                builder.onDismiss,
                builder.anchorView
            )

            // Create a container for the popup content
            return LinearLayoutWrapper(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                // Sizes go through UiUtils.dpToPxInt, so 24 here means density-independent padding
                // on all four sides.
                val padding = UiUtils.dpToPxInt(24)
                setPadding(padding, padding, padding, padding)
                setBackgroundResource(R.drawable.gim)
                // Children are added top to bottom: the title with a 12 dp spacer, the message, a
                // 20 dp spacer that is always present, the view returned by anchorView with
                // another 20 dp spacer, the gradient button labelled by subtitle, and the text
                // labelled by buttonText. Each part is skipped when its value is null, and the
                // anchor part also when its function returns null. Spacers are zero-width views
                // whose height carries the gap.
                popupConfig.apply {

                    // Title
                    title?.let { titleText ->
                        addView(DtTextView(context, null).apply {
                            setTextColor(context.getColor(R.color.cmx))
                            dtFontStyle = DtFontStyle.Bold
                            textSize = 16f
                            gravity = Gravity.CENTER
                            text = titleText
                        }, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ))

                        addView(ViewWrapper(context), LinearLayout.LayoutParams(0, UiUtils.dpToPxInt(12)))
                    }
                    // Message
                    message?.let { messageText ->
                        addView(DtTextView(context, null).apply {
                            setTextColor(context.getColor(R.color.cmy))
                            dtFontStyle = DtFontStyle.Regular
                            textSize = 13f
                            gravity = Gravity.CENTER
                            text = messageText
                        }, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ))
                    }

                    // Spacer
                    addView(ViewWrapper(context), LinearLayout.LayoutParams(0, UiUtils.dpToPxInt(20)))

                    // Optional extra view
                    anchorView?.let { fn ->
                        fn()?.let { anchorView ->
                            addView(anchorView, LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ))

                            // Spacer after
                            addView(ViewWrapper(context), LinearLayout.LayoutParams(0, UiUtils.dpToPxInt(20)))
                        }
                    }

                    // Main button
                    subtitle?.let { buttonText ->
                        addView(DtGradientButton(context, null).apply {
                            text = buttonText
                            // Without onConfirm, the button is shown but gets no click listener.
                            // Otherwise its clicks go through a DebouncedClickHandler built with
                            // this button.
                            onConfirm?.let { action ->
                                setOnClickListener(DebouncedClickHandler(this, action))
                            }
                            textSize = 16f
                        }, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // The 4 dp start and end margins apply only to the gradient button;
                            // the other children span the full width with no margins.
                            marginStart = UiUtils.dpToPxInt(4)
                            marginEnd = UiUtils.dpToPxInt(4)
                        })
                    }

                    // Cancel/Dismiss button
                    buttonText?.let { cancelText ->
                        addView(DtTextView(context, null).apply {
                            text = cancelText
                            textSize = 13f
                            setTextColor(context.getColor(R.color.cot))
                            // The 18 dp top padding separates this text from whatever was added
                            // above it.
                            setPadding(0, UiUtils.dpToPxInt(18), 0, 0)
                            gravity = Gravity.CENTER
                            onDismiss?.let { action ->
                                setOnClickListener(DebouncedClickHandler(this, action))
                            }
                        }, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ))
                    }
                }
            }
        }

        /**
         * Maps a download failure to an error code and message.
         */
        fun toErrorDetails(e: Throwable?): ErrorDetails {
            // The code starts at 10011. That value survives for an HTTP failure with no positive
            // status whose cause is an EOFException, and for a file failure caused by an
            // EOFException.
            var code = 10011
            val message: String
            if (e is DownloadHttpException) {
                if (e.httpCode > 0) {
                    // A positive HTTP status is offset by 20000, so a 404 becomes 20404 and a 503
                    // becomes 20503.
                    code = e.httpCode + 20000
                } else if (e.cause !is EOFException) {
                    code = 20000
                }
                message = Scrambler.unscramble("hetr prrto")
            } else if (e is DownloadFileException) {
                val cause = e.cause
                // A null cause fails every type check here and falls through to the message-based
                // branch, like any cause that isn't an IOException.
                if (cause is FileNotFoundException) {
                    code = 10010
                } else if (cause !is EOFException) {
                    if (cause is IOException) {
                        val errorMessage = e.message
                        // For other IOExceptions, the message is checked against two fixed
                        // fragments. Containing either yields 10012, while containing neither, or
                        // a null message, yields 10000.
                        if (errorMessage == null ||
                            !errorMessage.contains(Scrambler.unscramble("Naenisl eeoofv c cpte d"), false)
                        ) {
                            val errorMessage1 = e.message
                            code = if (errorMessage1 == null ||
                                !errorMessage1.contains(Scrambler.unscramble("ECNSPO"), false)
                            ) {
                                10000
                            } else {
                                10012
                            }
                        } else {
                            code = 10012
                        }
                    } else {
                        val errorMessage = e.message
                        // The first check is a substring match, the second an exact equality on
                        // the whole message; anything else gets 10000.
                        code = if (errorMessage != null &&
                            errorMessage.contains(Scrambler.unscramble("moot ncemda 5ds ht"), false)
                        ) {
                            10013
                        } else if (e.message == "File is deleted in download") {
                            10014
                        } else {
                            10000
                        }
                    }
                }
                message = Scrambler.unscramble("feir errlo")
            } else if (e is DownloadWriteCacheException) {
                message = Scrambler.unscramble("w eoe rcrhtrriaec")
                code = 30000
            } else if (e is DownloadThreadUnknownException) {
                message = Scrambler.unscramble("doh raerlaotornrew dd")
                code = 40000
            } else if (e is TorrentException) {
                // Torrent codes are shifted into the 50000 range, so a torrent code of 3 gives
                // 50003.
                code = 50000 + e.code
                message = MessageJoiner.join("dootow nrlrra oenrrte d,", StringBuilder(), e)
            } else {
                // Null and every unlisted type get 90000. For a non-null throwable, the message
                // includes its class name and its message, which prints null when the throwable
                // has none.
                message = if (e == null) Scrambler.unscramble("o rehortrre")
                else Scrambler.unscramble("o rr[reheotr") + e.javaClass.name + Scrambler.unscramble(": ") + e.message + "]"
                code = 90000
            }
            // The original throwable, including null, is passed along with the code and message.
            return ErrorDetails(code, message, e)
        }

        /**
         * Reports an HTTP download error unless sampling skips it.
         */
        @JvmStatic
        fun reportHttpError(
            label: String,
            id: String,
            firstValue: Long,
            secondValue: Long,
            e: DownloadHttpException
        ) {
            // When isSampled returns true, this report is dropped before any event is built.
            if (isSampled()) {
                return
            }
            // The cast assumes the event built by buildErrorLog is an EventParams; any other type
            // throws ClassCastException here.
            val profile = buildErrorLog(Scrambler.unscramble("tdhear"), e) as EventParams
            profile.put(Scrambler.unscramble("ii_demt"), id)
            profile.put(Scrambler.unscramble("isme_ctr"), label)
            // Both numbers are stored as decimal strings.
            profile.put(Scrambler.unscramble("sopsr_e"), firstValue.toString())
            profile.put(Scrambler.unscramble("vi_dseiz"), secondValue.toString())
            profile.withFlags(1).build()
        }

        /**
         * Returns true when the current report should be skipped by the configured sample rate.
         */
        fun isSampled(): Boolean {
            // A value of -1 marks an unread index. The config is then fetched with a default of
            // 100, and later calls read the cached index; a config that itself returns -1 would be
            // fetched again on each call.
            if (DownloadConfig.cachedIndex == -1) {
                DownloadConfig.cachedIndex = AnchorConfigHelper
                    .fetchConfig(Scrambler.unscramble("base"), Scrambler.unscramble("dodlkdnwaso_"))
                    .getInt(Scrambler.unscramble("etrtccnreppri_xoeee_pton"), 100)
                DebugLog.log(Scrambler.unscramble("cg p_rr ftteptixn_=git epnce oeerocneo") + DownloadConfig.cachedIndex)
            }
            val index = DownloadConfig.cachedIndex
            // An index of 100 or more keeps every report.
            if (index >= 100) {
                return false
            }
            val uptimeMillis = SystemClock.uptimeMillis()
            // A draw from 0 to 99 that is above the index skips the report, so index + 1 out of
            // 100 draws are kept. With an index of 30, draws 0 through 30 report and 31 through 99
            // are skipped. A negative index other than -1 skips every report, and seeding with
            // uptimeMillis gives the same draw to calls made in the same millisecond.
            return Random(uptimeMillis).nextInt(0, 100) > index
        }

        @JvmStatic
        fun logError(message: String) {
            // Uses the same tag as logDebug, but with no DebugFlags check.
            Logger2.e(Scrambler.unscramble("WSogL"), message)
        }

        @JvmStatic
        fun logInfo(message: String) {
            Logger2.info(Scrambler.unscramble("WSogL"), message)
        }

        @JvmStatic
        fun roundFloatPair(p: Long): Long {
            // p carries two Float bit patterns, one in the high 32 bits and one in the low 32
            // bits. Each is rounded to an Int with Math.round, so 2.5f gives 3 and -1.5f gives -1.
            val x = Math.round(Float.fromBits((p shr 32).toInt()))
            val y = Math.round(Float.fromBits((p and 0xFFFFFFFFL).toInt()))
            // The result holds plain Int values, not float bits. Masking the low half stops a
            // negative y from sign-extending into the high half, so (3, -1) packs to
            // 0x00000003FFFFFFFF.
            return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
        }

        /**
         * Bit 0 is set when the weight is at or above W600 (bold on Android), and bit 1 when the
         * style is Italic, giving a value from 0 to 3.
         */
        fun computeFlags(palette: FontWeight, flags: Int): Int {
            val compareTo = palette.compareTo(FontWeight.W600)

            val atLeast = compareTo >= 0
            // Only an exact Italic value counts; any other flags value is treated as not italic.
            val hasFlag = FontStyle(flags) == FontStyle.Italic
            return if (hasFlag && atLeast) {
                3
            } else if (atLeast) {
                1
            } else if (hasFlag) {
                2
            } else {
                0
            }
        }

        fun addFloatPairs(db: Long, db2: Long): Long {
            // The first argument's halves are float bit patterns, while the second's are Int
            // values such as roundFloatPair returns. Each Int is added as a float: bits of 1.5f
            // and 2.0f plus (3, 4) give 4.5f and 6.0f, which are repacked as raw float bits. Ints
            // beyond 2^24 in magnitude may lose precision in the addition.
            val hi = Float.fromBits((db shr 32).toInt()) + (db2 shr 32).toInt()
            val lo = Float.fromBits((db and 0xFFFFFFFFL).toInt()) + (db2 and 0xFFFFFFFFL).toInt()
            return (hi.toRawBits().toLong() shl 32) or (lo.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        fun readInt(i: Int, activeNetwork: ByteArray): Int {
            // Big-endian read of bytes i to i + 3. The first byte is not masked because its sign
            // bits are shifted out past bit 31. Bytes 00 00 01 02 give 258, and i + 3 must be
            // inside the array or indexing throws.
            return activeNetwork[i].toInt() shl 24 or
                    (activeNetwork[i + 1].toInt() and 0xFF shl 16) or
                    (activeNetwork[i + 2].toInt() and 0xFF shl 8) or
                    (activeNetwork[i + 3].toInt() and 0xFF)
        }

        fun readPreferenceFlag(preferences: SharedPreferences): Boolean {
            var enabled = true
            try {
                val disabled = preferences.getBoolean(Scrambler.unscramble("adl.esaribca"), false)
                // A stored value under the second key wins outright. Without it, the result is the
                // negation of the first key, which itself defaults to false, giving true when
                // neither key is stored.
                enabled = preferences.getBoolean(Scrambler.unscramble("aeenrlbc.aa"), !disabled)
            } catch (e: Exception) {
                // Keep the last value read
            }
            // enabled is assigned only after both reads succeed. An exception from either read,
            // such as a ClassCastException for a key holding a non-boolean, therefore returns
            // true.
            return enabled
        }

        fun readLong(i: Int, activeNetwork: ByteArray): Long {
            // Big-endian read of eight bytes starting at i. Every byte is masked to 0..255 before
            // shifting, so only the first byte decides the sign: FF followed by seven zero bytes
            // gives 0xFF00000000000000, a negative Long.
            return activeNetwork[i].toLong() and 255L shl 56 or
                    (activeNetwork[i + 1].toLong() and 255L shl 48) or
                    (activeNetwork[i + 2].toLong() and 255L shl 40) or
                    (activeNetwork[i + 3].toLong() and 255L shl 32) or
                    (activeNetwork[i + 4].toLong() and 255L shl 24) or
                    (activeNetwork[i + 5].toLong() and 255L shl 16) or
                    (activeNetwork[i + 6].toLong() and 255L shl 8) or
                    (activeNetwork[i + 7].toLong() and 255L)
        }
    }
}
