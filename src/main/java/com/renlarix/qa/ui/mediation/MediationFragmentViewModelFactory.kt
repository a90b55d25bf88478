package com.renlarix.qa.ui.mediation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renlarix.qa.adapter.AdapterInfo

/**
 * Builds the MediationFragmentViewModel around the adapter chosen on the select adapter screen.
 */
class MediationFragmentViewModelFactory(private val adapterInfo: AdapterInfo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MediationFragmentViewModel(adapterInfo) as T
}
