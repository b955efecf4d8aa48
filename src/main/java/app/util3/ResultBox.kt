package app.util3

/**
 * kotlin.Result's box-impl and unbox-impl for the Java coroutines, which cannot name those
 * members: a suspend call's outcome crosses a resume boxed, and is unboxed again to its raw form (the
 * value, or a Result.Failure).
 */
object ResultBox {
    @JvmStatic
    fun box(raw: Any?): Any = Result.success(raw)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("unbox")
    fun unbox(boxed: Any?): Result<Any?> = boxed as Result<Any?>
}
