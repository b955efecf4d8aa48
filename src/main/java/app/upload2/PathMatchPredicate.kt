package app.upload2

import app.util3.AppUtils
import kotlin.random.Random
import okhttp3.HttpUrl

/**
 * Accepts every other path; the matching path is accepted for only a small random share of requests.
 */
object PathMatchPredicate : (HttpUrl) -> Boolean {
    override fun invoke(p1: HttpUrl): Boolean {
        // nextInt(101) yields 0..100, and only 0 and 1 pass: about 2 in 101 requests.
        return p1.encodedPath != "/" + AppUtils.unscramble("aodp/ggsdl/aoil") || Random.nextInt(101) <= 1
    }
}
