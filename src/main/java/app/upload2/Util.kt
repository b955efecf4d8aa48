package app.upload2

/**
 * The popup queue's helper as the push prompts reach it (DismissDispatcher kind 0,
 * TextViewDismissListener): a prompt closed without its action taken hands the screen back, so a
 * guide that arrived while it showed gets its turn (GuideManager.runNextGuide). A prompt whose
 * action was taken leaves for the room it opens and does not call this.
 */
object Util {
    @JvmStatic
    fun getHelper(): GuideManager {
        GuideManager.runNextGuide(true)
        return GuideManager
    }
}
