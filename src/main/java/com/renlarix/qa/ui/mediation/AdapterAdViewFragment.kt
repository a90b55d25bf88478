/*
 * Shows the current mediation ad session, taken from the parent fragment's view model. On view
 * creation it picks a child container fragment by the session's rendering type, places it in
 * fragmentContainer, then calls showAd. Failures and back presses are reported as adapter state
 * changes on the shared view model.
 */
package com.renlarix.qa.ui.mediation

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.renlarix.qa.R
import com.renlarix.qa.adapter.AdapterAdRenderingType
import com.renlarix.qa.adapter.AdapterAdSession
import com.renlarix.qa.adapter.AdapterState
import com.renlarix.qa.adsession.CloseableAd
import com.renlarix.qa.databinding.FragmentAdapterAdViewBinding
import com.renlarix.qa.fragment.viewBinding
import com.renlarix.qa.ui.HostHeaderController
import com.renlarix.qa.ui.OneButtonMode
import com.renlarix.qa.ui.adview.AdViewComposeUiDecorFragment
import com.renlarix.qa.ui.adview.AdViewInlineDecorFragment
import com.renlarix.qa.ui.adview.AdViewRecyclerViewDecorFragment
import com.renlarix.qa.ui.adview.AdViewScrollViewDecorFragment

class AdapterAdViewFragment : Fragment(R.layout.fragment_adapter_ad_view) {
    private val binding: FragmentAdapterAdViewBinding by viewBinding(
        FragmentAdapterAdViewBinding::bind,)
    /**
     * The view model is scoped to the parent fragment, so this fragment and its parent share the
     * same session and state.
     */
    private val adapterViewModel: MediationFragmentViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back handler is tied to this fragment's lifecycle and closes a closeable ad before
        // marking the adapter COMPLETE.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            adapterViewModel.currentAdSession?.also { currentAdSession ->
                if (currentAdSession is CloseableAd) {
                    currentAdSession.closeAd()
                }
            }
            adapterViewModel.changeAdapterState(AdapterState.COMPLETE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HostHeaderController.changeOneButtonMode(OneButtonMode.NEXT)
        var adSession: AdapterAdSession? = adapterViewModel.currentAdSession
        if (adSession == null) {
            showError("Can't create container for ad rendering")
            return
        }

        val adContainerFragment = createContentFragment()
        // A null container is only an error when the session asks for rendering; with NONE the ad
        // is shown without one.
        if (adContainerFragment == null && adSession.sessionConfig.adRenderingType != AdapterAdRenderingType.NONE) {
            showError("Can't create container for ad rendering")
            return
        }
        adContainerFragment?.also {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, it)
                .commit()
        }
        // The session is read again from the view model before showAd, rather than reusing the
        // value checked above.
        adSession = adapterViewModel.currentAdSession
        adSession?.showAd()
    }

    private fun createContentFragment(): Fragment? {
        val adSession = adapterViewModel.currentAdSession ?: return null
        val adRenderingType = adSession.sessionConfig.adRenderingType
        // NONE means no container, not an error; onViewCreated skips the error check for it.
        if (adRenderingType == AdapterAdRenderingType.NONE) {
            return null
        }
        // Ad types that return an ad view can't be rendered without one
        val adView = adSession.adView
        // Ad types that don't return a view still get a container, which is passed a null adView.
        if (adView == null && adSession.sessionConfig.adType.returnsAdView) {
            return null
        }
        // SCROLLING and NATIVE_LAYOUT both use the scroll-view container with the same false flag.
        return when (adRenderingType) {
            AdapterAdRenderingType.SCROLLING -> AdViewScrollViewDecorFragment(adView, false)
            AdapterAdRenderingType.RECYCLER_VIEW ->  AdViewRecyclerViewDecorFragment(adView)
            AdapterAdRenderingType.INLINE -> AdViewInlineDecorFragment(adView)
            AdapterAdRenderingType.COMPOSE_UI -> AdViewComposeUiDecorFragment(adView)
            AdapterAdRenderingType.NATIVE_LAYOUT -> AdViewScrollViewDecorFragment(adView, false)
            // Can't create container fragment for 'NONE' value
            else -> null
        }
    }

    private fun showError(msg: String) {
        adapterViewModel.changeAdapterState(AdapterState.AD_RENDERING_ERROR)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
