package service

/**
 * The Me screen's optional module, looked up through RalraTia.ServiceLocator (app.ui3.ConfigHolder's
 * entries R.mipmap.mwp and mwo): when no module is registered the lookup gives null and the entries do
 * nothing.
 */
interface MeModuleService {
    /** The web page of the module's entry, or null when it has none. */
    fun getPageUrl(): String?

    /** Opens the module's own screen. */
    fun open()
}
