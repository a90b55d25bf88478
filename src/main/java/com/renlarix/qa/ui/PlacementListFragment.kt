/*
 * Shows the test placements from PlacementListFragmentViewModel as a list of inflated rows, and
 * also lets the user type a placement ID by hand. A tap on a row and the manual button both end in
 * onPlacementSelect, which may ask for fine location permission and then passes the placement to
 * the shared SdkViewModel. The list is rebuilt from scratch each time the placements LiveData
 * emits. The header label and button mode are set again each time the view is created.
 */
package com.renlarix.qa.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.renlarix.qa.R
import com.renlarix.qa.databinding.FragmentPlacementListBinding
import com.renlarix.qa.databinding.ViewPlacementListItemBinding
import com.renlarix.qa.fragment.viewBinding
import com.renlarix.qa.model.Placement
import com.renlarix.qa.model.SdkPlacement
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.qa.model.TestPlacement
import com.renlarix.qa.model.label
import com.renlarix.sdk.network.model.AdmMediaType

class PlacementListFragment : Fragment(R.layout.fragment_placement_list) {

    private val binding by viewBinding { FragmentPlacementListBinding.bind(it) }

    /**
     * Scoped to this fragment, so the loaded list survives configuration changes and is delivered
     * again to a recreated view.
     */
    private val viewModel by viewModels<PlacementListFragmentViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SdkViewModel.get().appBarLabel.value =
            resources.getString(R.string.placements_list_header)

        HostHeaderController.changeOneButtonMode(OneButtonMode.HIDDEN)

        // Observing with viewLifecycleOwner ties the observer to this view instance; LiveData
        // replays its current list when the view starts, so a recreated view fills its list again
        // without a reload.
        viewModel.placements.observe(viewLifecycleOwner, Observer { placements ->
            addTestPlacements(placements)
        })

        // Any edit clears the error set by the empty-ID check below, so the message goes away as
        // soon as the user types.
        binding.placementIdTF.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.placementIdContainer.apply {
                    error = null
                    isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.usePlacementBtn.setOnClickListener {
            val placementId = binding.placementIdTF.text.toString()
            // isBlank rejects both empty and whitespace-only input such as three spaces; any other
            // text is used exactly as typed, with no trimming.
            if (placementId.isBlank()) {
                binding.placementIdContainer.error = "Placement ID can't be empty"
                return@setOnClickListener
            }

            onPlacementSelect(
                SdkPlacement(
                    placementId,
                    "https://sdk.example/sdk-bid"
                )
            )
        }

        binding.testAdaptersBtn.setOnClickListener {
            findNavController().navigate(
                PlacementListFragmentDirections.actionPlacementsListFragmentToSelectMediationAdapterFragment()
            )
        }
    }

    /**
     * The header shows the count, so a list of 3 formats the section label with 3; removeAllViews
     * drops the old rows so that repeated emissions do not add duplicates.
     */
    private fun addTestPlacements(placements: List<Placement>) {
        binding.placementsListSection.text = resources.getString(
            R.string.placements_section_label,
            placements.size
        )
        binding.placementsContainer.removeAllViews()
        for (placement in placements) {
            val placementBinding = ViewPlacementListItemBinding.inflate(layoutInflater)

            placementBinding.nameTF.text = placement.label
            // Only a TestPlacement fills in the description and media labels; any other placement
            // shows just its label, with every extra view hidden.
            if (placement is TestPlacement) {
                if (placement.description != null) {
                    placementBinding.descriptionTF.text = placement.description
                } else {
                    placementBinding.descriptionTF.visibility = View.GONE
                }

                // At most one of the four media labels ends up visible, the one matching
                // mediaType; a type outside these four hides them all.
                placementBinding.bannerLabel.visibility =
                    if (placement.mediaType == AdmMediaType.BANNER) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                placementBinding.videoLabel.visibility =
                    if (placement.mediaType == AdmMediaType.VIDEO) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                placementBinding.nativeLabel.visibility =
                    if (placement.mediaType == AdmMediaType.NATIVE) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                placementBinding.storyboardLabel.visibility =
                    if (placement.mediaType == AdmMediaType.STORYBOARD) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            } else {
                placementBinding.descriptionTF.visibility = View.GONE
                placementBinding.bannerLabel.visibility = View.GONE
                placementBinding.videoLabel.visibility = View.GONE
                placementBinding.nativeLabel.visibility = View.GONE
                placementBinding.storyboardLabel.visibility = View.GONE
            }

            // Each row's listener captures the placement from its own loop pass, so a tap selects
            // that row's entry.
            placementBinding.root.setOnClickListener {
                onPlacementSelect(placement)
            }

            binding.placementsContainer.addView(placementBinding.root)
        }
    }

    /**
     * The permission request does not hold back the selection: selectPlacement runs right away,
     * whether the user has answered the prompt or not.
     */
    private fun onPlacementSelect(placement: Placement) {
        if (placement is TestPlacement && placement.shouldRequestLocation) {
            requestLocation()
        }
        SdkViewModel.get().selectPlacement(placement)
    }

    /**
     * Asks only when fine location is not yet granted; this class defines no callback for the
     * user's answer.
     */
    private fun requestLocation() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1
            )
        }
    }
}
