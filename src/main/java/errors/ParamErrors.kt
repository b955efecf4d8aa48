package errors

/**
 * The messages of the JS bridge's parameter errors (code 20001), naming the parameter that the
 * page's call lacks or sends in a form the command can't read.
 */
object ParamErrors {
    @JvmStatic
    fun missing(name: String): String = "param $name is empty"

    @JvmStatic
    fun invalid(name: String): String = "param $name is invalid"
}
