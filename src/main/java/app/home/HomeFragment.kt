package app.home

import androidx.fragment.app.Fragment

/**
 * A home-screen container page with its own top bar: a LiveTabFragment nested in one pads its top
 * below the status bar and that bar (LiveTabFragment.bindViews).
 */
open class HomeFragment : Fragment()
