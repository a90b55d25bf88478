/*
 * Shows a scrolling list of filler text rows with the same ad view interleaved among them. The
 * list and its adapter are rebuilt each time the fragment's view is created.
 */
package com.renlarix.qa.ui.adview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlarix.qa.R
import com.renlarix.qa.databinding.FragmentAdViewRecyclerViewDecorBinding
import com.renlarix.qa.fragment.viewBinding

class AdViewRecyclerViewDecorFragment(val adView: View?) :
    Fragment(R.layout.fragment_ad_view_recycler_view_decor) {
    private val binding by viewBinding(FragmentAdViewRecyclerViewDecorBinding::bind)
    private lateinit var dataSet: List<Any>
    private lateinit var recyclerAdapter: RecyclerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dataSet = initDataset(40)
        recyclerAdapter = RecyclerAdapter(requireActivity(), dataSet)
        binding.recyclerView.apply {
            adapter = recyclerAdapter
            layoutManager = LinearLayoutManager(activity)
            scrollToPosition(0)
        }
    }

    /** Detach the ad from its list row, so a rebuilt view can add it again. */
    override fun onDestroyView() {
        (adView?.parent as? ViewGroup)?.removeView(adView)
        super.onDestroyView()
    }

    private fun initDataset(count: Int): List<Any> {
        // With no ad view the result is empty, so no text rows appear either.
        return adView?.let {
            mutableListOf<Any>().apply {
                // The range 0..count is inclusive, so count 40 gives 41 text rows; the ad follows
                // i = 0, 7, 14, 21, 28 and 35, six insertions, for 47 entries in all.
                for (i in 0..count) {
                    add(resources.getString(R.string.lipsum_list_item, i.toString()))
                    // Insert the ad after every seventh item
                    if (i % 7 == 0) {
                        add(it)
                    }
                }
            }
        } ?: emptyList()
    }
}
