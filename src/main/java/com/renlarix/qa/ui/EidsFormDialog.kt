/*
 * Dialog that edits the extended-ID fields held in the activity-scoped AdSessionConfigViewModel.
 * onCreateDialog inflates the binding. onStart fills the inputs from the view model and wires both
 * buttons. The update button copies the inputs back and applies them before dismissing.
 * onDestroyView runs the optional callback and drops the binding.
 */
package com.renlarix.qa.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.renlarix.qa.databinding.DialogEidFormBinding
import com.renlarix.qa.model.AdSessionConfigViewModel

class EidsFormDialog(
    val title: String = "",
    val onDismissListener: (() -> Unit)? = null
) : DialogFragment() {

    private var _binding: DialogEidFormBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the host activity, so other fragments using the activity's view model see values
     * saved here.
     */
    private val adSessionConfigViewModel by activityViewModels<AdSessionConfigViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogEidFormBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())

        builder.setView(binding.root)
            .setTitle(title)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the foreground refills the inputs from the
        // view model and discards unsaved edits.
        loadDefaultValues()
        binding.eraseEidButton.setOnClickListener {
            // Erasing needs both a context and an activity, so a detached fragment ignores the
            // tap. The dialog stays open either way.
            context?.let { ctx ->
                activity?.let { activity ->
                    adSessionConfigViewModel.eraseEidData(ctx, activity)
                }
            }
        }
        binding.updateEidButton.setOnClickListener {
            saveValues()
            dismiss()
        }
    }

    private fun saveValues() {
        adSessionConfigViewModel.userPhone = binding.userPhoneInput.text?.toString().orEmpty()
        adSessionConfigViewModel.userEmail = binding.userEmailInput.text?.toString().orEmpty()
        adSessionConfigViewModel.fabrickEnabled = binding.fabrickIdToggle.isChecked
        adSessionConfigViewModel.eidServiceEnabled = binding.eidServiceToggle.isChecked

        // The raw text, which may be null, is turned into the stored selection by
        // resolveUid2EidDropdownValue.
        val customUid2Value = binding.customEidInput.text?.toString()
        adSessionConfigViewModel.selectedUid2Eid =
            adSessionConfigViewModel.resolveUid2EidDropdownValue(customUid2Value)
        // Applied last, so it sees every field assigned above.
        adSessionConfigViewModel.applyEidsFields()
    }

    private fun loadDefaultValues() {
        binding.apply {
            userEmailInput.setText(adSessionConfigViewModel.userEmail)
            userPhoneInput.setText(adSessionConfigViewModel.userPhone)
            customEidInput.setText(adSessionConfigViewModel.selectedUid2Eid.value)

            fabrickIdToggle.isChecked = adSessionConfigViewModel.fabrickEnabled
            eidServiceToggle.isChecked = adSessionConfigViewModel.eidServiceEnabled
        }
    }

    override fun onDestroyView() {
        // The callback runs each time the view is destroyed, including the dismiss after an
        // update, and it runs before the binding is cleared.
        onDismissListener?.invoke()
        super.onDestroyView()
        _binding = null
    }
}
