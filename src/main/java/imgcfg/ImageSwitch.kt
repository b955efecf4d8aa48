package imgcfg

/** Whether image requests are rewritten with ImageOptions; off until the start switches it on. */
object ImageSwitch {
    var enabled: Boolean = false
}
