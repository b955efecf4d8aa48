package service

import app.core.AppHolder
import app.main.home.ui.entry.WebPayActivity

/**
 * The Me screen's module that RalraTia registers for MeModuleService: its two entries (R.mipmap.mwp
 * and mwo) open pages of the web host, as the tab's other entries do, each under
 * a page name of its own.
 */
class MeModuleServiceImpl : MeModuleService {
    override fun getPageUrl(): String? = WebPayActivity.page("page_mwp")

    override fun open() {
        WebPayActivity.Launcher.start(AppHolder.context, WebPayActivity.page("page_mwo"), false)
    }
}
