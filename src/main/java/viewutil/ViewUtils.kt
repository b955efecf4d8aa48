package viewutil

// ViewUtils: another name that the call screens use for the view show/hide steps, joined to app.ui2.ViewHelper.
typealias ViewUtils = app.ui2.ViewHelper
