package app.assets

import android.content.res.AssetManager
import android.graphics.Typeface
import app.live.model.Failure
import app.live.model.Result2
import app.util3.Logger2
import java.io.InputStream

/**
 * Opens files from the app's assets, and closes off a remote call's Result2: each caller hands it
 * every outcome, and a Failure's cause goes to the log (a Success needs no more work).
 */
object AssetOpener {
    private const val TAG = "AssetOpener"

    @JvmStatic
    fun open(assets: AssetManager, path: String): InputStream? = assets.open(path)

    @JvmStatic
    fun loadTypeface(assets: AssetManager, path: String): Typeface = Typeface.createFromAsset(assets, path)

    @JvmStatic
    fun consume(result: Result2<*>?) = logFailure(result, TAG, null)

    @JvmStatic
    fun handleResult(result: Result2<*>?) = logFailure(result, TAG, null)

    /** Logs the failure's cause under tag, after message when one is given. */
    @JvmStatic
    fun logFailure(result: Result2<*>?, tag: String?, message: String?) {
        if (result is Failure<*>) {
            Logger2.e(tag, (if (message != null) "$message: " else "") + result.cause)
        }
    }

    /** Logs every outcome under tag: the value of a Success, the cause of a Failure. */
    @JvmStatic
    fun logResult(result: Result2<*>?, tag: String?, message: String?) {
        if (result is Failure<*>) {
            logFailure(result, tag, message)
        } else {
            Logger2.d(tag, (if (message != null) "$message: " else "") + result?.value())
        }
    }
}
