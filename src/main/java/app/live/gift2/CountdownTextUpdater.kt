/*
 * Writes each countdown tick into the entry view's status text as the given prefix followed by the
 * seconds.
 */
package app.live.gift2

internal class CountdownTextUpdater(private val owner: GameEntryView, private val prefix: String) :
    (Any?) -> Unit {
    override fun invoke(countdownTime: Any?) {
        val seconds = (countdownTime as Number).toInt()
        owner.statusText.text = "$prefix ${seconds}s"
    }
}
