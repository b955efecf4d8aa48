package provider

/**
 * The bridge methods that RalraTia registers for ListProvider: JsBridge answers a page's isSupportMethod
 * with its handlers' names and these. The one method that the bridge answers without a handler is
 * isSupportMethod itself (JsBridge.processRequest), so it is the list.
 */
class ListProviderImpl : ListProvider {
    override fun getNames(): List<String> = listOf("isSupportMethod")
}
