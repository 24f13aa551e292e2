/*
 * FragmentUtil swaps in a new fragment for whatever fills a container, and a null manager makes
 * the call do nothing.
 */
package com.fensavia.caffeinekick.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtil {
    fun swapFragments(fragmentManager: FragmentManager?, containerViewId: Int, newFragment: Fragment) {

        if (fragmentManager == null) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(containerViewId, newFragment)
        // commit schedules the change rather than applying it at once.
        transaction.commit()
    }
}
