package app.storage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Adds fragment into the container with that id, in one committed transaction. */
fun FragmentManager.addFragment(containerId: Int, fragment: Fragment) {
    beginTransaction().add(containerId, fragment).commit()
}
