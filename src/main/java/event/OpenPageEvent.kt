package event

import util.PageType

/** Posted by the web page's goPage call: the page of the app to open. */
class OpenPageEvent(val pageType: PageType)
