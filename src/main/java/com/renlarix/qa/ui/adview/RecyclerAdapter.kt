/*
 * Adapts a mixed list to RecyclerView rows: a View element becomes a banner-ad row, and any other
 * element becomes a text row showing its toString(). getItemViewType picks the type from the
 * element, onCreateViewHolder builds the matching holder, and onBindViewHolder hands the element
 * over. onViewRecycled empties banner rows so the ad can be reattached elsewhere.
 */
package com.renlarix.qa.ui.adview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.renlarix.qa.R

class RecyclerAdapter(val activity: Activity,
                      private val dataSet: List<Any>,
                      @LayoutRes private val textItemLayoutRes: Int = R.layout.recycler_text_row_item) :
    RecyclerView.Adapter<BaseHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // Banner rows get a full-width frame built in code instead of the inflated text layout.
        if (viewType == ITEM_TYPE_BANNER_AD) {
            return BannerAdHolder(FrameLayout(parent.context).also {
                it.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )
            })
        }
        return TextViewHolder(LayoutInflater.from(parent.context)
            .inflate(textItemLayoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // The holder type follows getItemViewType, so a banner holder means the element at this
        // position is a View.
        if (holder is BannerAdHolder) {
            val adView = dataSet[position] as View
            // Every ad entry is the same View, so it moves here from a row still holding it.
            (adView.parent as? ViewGroup)?.removeView(adView)
            holder.adView = adView
        } else {
            (holder as TextViewHolder).textContent = dataSet[position].toString()
        }
    }

    override fun onViewRecycled(holder: BaseHolder) {
        if (holder is BannerAdHolder) {
            holder.adView = null
        }
    }

    override fun getItemCount() = dataSet.size

    override fun getItemViewType(position: Int): Int {
        // getOrNull turns an out-of-range position into a text row rather than an exception.
        if (dataSet.getOrNull(position) is View) {
            return ITEM_TYPE_BANNER_AD
        } else {
            return ITEM_TYPE_TEXT
        }
    }

    companion object {
        const val ITEM_TYPE_TEXT = 1
        const val ITEM_TYPE_BANNER_AD = 2
    }
}
