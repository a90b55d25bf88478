/*
 * Common ViewHolder base that exposes the row's root view to subclasses.
 */
package com.renlarix.qa.ui.adview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseHolder(val view: View): RecyclerView.ViewHolder(view)
