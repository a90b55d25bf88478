/*
 * Loads the test placements from PlacementRepository once, when the view model is created, and
 * exposes them as LiveData for the list fragment.
 */
package com.renlarix.qa.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renlarix.qa.model.Placement
import com.renlarix.sdk.PlacementRepository

class PlacementListFragmentViewModel : ViewModel() {

    val placements = MutableLiveData<List<Placement>>()

    init {
        loadPlacements()
    }

    private fun loadPlacements() {
        placements.value = PlacementRepository.getTestPlacements()
    }
}
