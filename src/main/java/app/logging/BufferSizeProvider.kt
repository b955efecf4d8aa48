package app.logging

object BufferSizeProvider : () -> Int {
    override fun invoke(): Int {
        // 2147418112 plus 65536 is 2^31. If nextInt stays below its bound, the result is at least 65536
        // and never above Int.MAX_VALUE.
        return kotlin.random.Random.Default.nextInt(2147418112) + 65536
    }
}
