package com.renlarix.qa.fragment

import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.renlarix.adapter.common.R
import com.renlarix.qa.model.Dropdown

/**
 * An adapter of the dropdown entries, built on first read with the fragment's context.
 */
fun Fragment.createArrayAdapterOf(list: List<Dropdown>): Lazy<ArrayAdapter<Dropdown>> = lazy {
    ArrayAdapter(requireContext(), R.layout.view_spinner_list_item, list)
}

/**
 * True when the fragment's child back stack holds an entry named [tag].
 */
fun hasBackStackFragment(fragment: Fragment, tag: String): Boolean {
    val fragmentManager = fragment.childFragmentManager
    return (0 until fragmentManager.backStackEntryCount).any {
        fragmentManager.getBackStackEntryAt(it).name == tag
    }
}

/**
 * Navigates only when the current screen has this action, so a state delivered again (to a
 * recreated host whose restored screen is already past it, or left over from an earlier host,
 * SdkViewModel being process-wide) does not navigate twice.
 */
fun NavController.navigateFromCurrent(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}
