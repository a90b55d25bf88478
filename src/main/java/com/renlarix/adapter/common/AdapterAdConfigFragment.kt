/*
 * Builds a small form in code whose list positions follow enum order, and turns a tap on the load
 * button into a session config for the view model it shares with its parent fragment. onCreateView
 * creates and stacks the widgets, and onViewCreated sets the header button mode. loadAd reads the
 * widgets back, so it depends on onCreateView having set every lateinit field first.
 */
package com.renlarix.adapter.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.renlarix.qa.adapter.AdapterAdRenderingType
import com.renlarix.qa.adapter.AdapterAdType
import com.renlarix.qa.adapter.BaseAdapterAdSessionConfig
import com.renlarix.qa.ui.HostHeaderController
import com.renlarix.qa.ui.OneButtonMode
import com.renlarix.qa.ui.mediation.MediationFragmentViewModel

/**
 * The adapter screen that AdapterInfo.fragmentFactory creates: ad type, rendering type and ad unit
 * id, and a load button. Its views are built in code (there is no layout for it).
 */
class AdapterAdConfigFragment : Fragment() {

    /** Scoped to the parent MediationFragment, which created it with the adapter's info. */
    private val adapterViewModel: MediationFragmentViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Set in onCreateView and read in loadAd; reading them before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adTypeSpinner: Spinner
    lateinit var renderingTypeSpinner: Spinner
    lateinit var adUnitIdInput: EditText
    lateinit var loadAdBtn: Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        adTypeSpinner = Spinner(context).apply {
            // Names are listed in AdapterAdType.values() order, so a selected position is also an
            // index into values(). With no explicit selection, position 0 (the first ad type) is
            // selected.
            adapter = ArrayAdapter(context, R.layout.view_spinner_list_item, AdapterAdType.values().map { it.name })
        }
        renderingTypeSpinner = Spinner(context).apply {
            // Labels also follow values() order, so INLINE.ordinal is INLINE's position in this
            // list.
            adapter = ArrayAdapter(context, R.layout.view_spinner_list_item, AdapterAdRenderingType.values().map { it.label })
            // Inline is the usual container for a banner, the default ad type.
            setSelection(AdapterAdRenderingType.INLINE.ordinal)
        }
        adUnitIdInput = EditText(context).apply { hint = "Ad unit ID" }
        loadAdBtn = Button(context).apply {
            text = "Load ad"
            setOnClickListener { loadAd() }
        }
        // Children stack top to bottom: each caption above its spinner, then the id field, then
        // the button.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "Ad type" })
            addView(adTypeSpinner)
            addView(TextView(context).apply { text = "Rendering type" })
            addView(renderingTypeSpinner)
            addView(adUnitIdInput)
            addView(loadAdBtn)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, so coming back to this screen sets the header to PREV
        // again after another screen has changed it.
        HostHeaderController.changeOneButtonMode(OneButtonMode.PREV)
    }

    private fun loadAd() {
        val adUnitId = adUnitIdInput.text.toString()
        // Text that is only whitespace, such as "  ", is rejected as well: the error shows on the
        // field and nothing loads. An accepted id is passed on untrimmed.
        if (adUnitId.isBlank()) {
            adUnitIdInput.error = "Ad unit ID can't be empty"
            return
        }
        // Each selected position indexes values() directly, which matches the order the spinner
        // adapters were built in; the preselected rendering position, for example, yields
        // AdapterAdRenderingType.INLINE.
        adapterViewModel.loadAd(
            requireContext(),
            BaseAdapterAdSessionConfig(
                AdapterAdType.values()[adTypeSpinner.selectedItemPosition],
                adUnitId,
                AdapterAdRenderingType.values()[renderingTypeSpinner.selectedItemPosition],
            )
        )
    }
}
