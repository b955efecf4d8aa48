package common

import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * The sampling gate of the start-time measurements: hit(n) lets one process in n through. The draw
 * is made once for each n and kept for the life of the process, so every step of one launch is
 * either measured or not.
 */
object Sampling {
    private val draws = ConcurrentHashMap<Int, Boolean>()

    @JvmStatic
    fun hit(oneIn: Int): Boolean {
        if (oneIn <= 1) return true
        return draws.getOrPut(oneIn) { Random.nextInt(oneIn) == 0 }
    }
}
