package app.home

import app.live.audit.LiveWallFragment

/**
 * The home-screen page with its own top bar that hosts LiveTabFragment: the live wall, whose
 * private-room tab LiveVideoFragmentFactory fills with one. LiveTabFragment pads its top below the
 * status bar and that bar when nested in it (LiveTabFragment.bindViews).
 */
typealias HomeFragment = LiveWallFragment
