package viewutil

// ViewUtils: the call screens' view show/hide steps, app.ui2.ViewHelper.
typealias ViewUtils = app.ui2.ViewHelper
