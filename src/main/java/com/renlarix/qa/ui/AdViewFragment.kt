/*
 * Hosts a loaded ad. When the view is created, it asks createContentFragment which decorating
 * container fragment, if any, fits the session's rendering container type. It places that fragment
 * in the fragment container, then tells the executor to show the ad unless that container handles
 * showing itself. If a container is needed but none can be built, an info dialog reports a
 * rendering error to the executor instead. A back press closes the ad when the session supports
 * closing, then closes the in-app ad through the view model.
 */
package com.renlarix.qa.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.renlarix.qa.R
import com.renlarix.qa.adsession.AdSessionExecutor
import com.renlarix.qa.adsession.CloseableAd
import com.renlarix.qa.databinding.FragmentAdViewBinding
import com.renlarix.qa.fragment.viewBinding
import com.renlarix.qa.model.AdRenderingContainerType
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.qa.ui.adview.AdViewComposeUiDecorFragment
import com.renlarix.qa.ui.adview.AdViewInlineDecorFragment
import com.renlarix.qa.ui.adview.AdViewRecyclerViewDecorFragment
import com.renlarix.qa.ui.adview.AdViewScrollViewDecorFragment
import com.renlarix.qa.ui.adview.AdViewScrollViewWithMfMrecDecorFragment
import com.renlarix.qa.utils.showInfoDialog

class AdViewFragment : Fragment(R.layout.fragment_ad_view) {

    private val binding by viewBinding { FragmentAdViewBinding.bind(it) }
    private val sdkViewModel: SdkViewModel = SdkViewModel.get()
    /**
     * The initializer runs at construction, so an executor must already exist in the view model or
     * `!!` throws.
     */
    private val adSessionExecutor: AdSessionExecutor = sdkViewModel.adSessionExecutor!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // closeAd is only reachable when the session is a CloseableAd. closeInAppAd on the
            // view model runs in every case.
            if (adSessionExecutor.adSession is CloseableAd) {
                adSessionExecutor.adSession.closeAd()
            }
            sdkViewModel.closeInAppAd()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val (containerFragment, shouldShowAd) = createContentFragment()
        // A null container counts as an error only when a type other than NONE was configured.
        // This happens, for example, when an ad type that returns a view has none, or when the
        // type matches no branch.
        if (containerFragment == null && adSessionExecutor.adSessionConfig.adRenderingContainerType != AdRenderingContainerType.NONE) {
            showError("Can't create container for ad rendering")
            // Returning here skips showAd, so after this error the ad is never shown from this
            // fragment.
            return
        }
        containerFragment?.let { nonNullContainerFragment ->
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, nonNullContainerFragment)
                .commit()
        }
        if (shouldShowAd) {
            adSessionExecutor.showAd()
        }
    }

    /**
     * Returns the container fragment, or null when none applies, paired with whether onViewCreated
     * should call showAd itself.
     */
    private fun createContentFragment(): Pair<Fragment?, Boolean> {
        val adRenderingContainerType = adSessionExecutor.adSessionConfig.adRenderingContainerType
        if (adRenderingContainerType == AdRenderingContainerType.NONE) {
            return Pair(null, true)
        }

        val adView = adSessionExecutor.adView
        // adView may legitimately be null for ad types that do not return a view. It is passed to
        // the decor fragments as is.
        if (adView == null && adSessionExecutor.adSessionConfig.adType.returnsAdView) {
            return Pair(null, true)
        }

        return when (adRenderingContainerType) {
            // Only this container also receives the explicitAdShow flag from the session config.
            AdRenderingContainerType.SCROLLING ->
                Pair(
                    AdViewScrollViewDecorFragment(
                        adView,
                        adSessionExecutor.adSessionConfig.explicitAdShow
                    ),
                    true
                )

            AdRenderingContainerType.RECYCLER_VIEW ->
                Pair(
                    AdViewRecyclerViewDecorFragment(adView),
                    true
                )

            AdRenderingContainerType.INLINE ->
                Pair(
                    AdViewInlineDecorFragment(adView),
                    true
                )

            AdRenderingContainerType.COMPOSE_UI ->
                Pair(
                    AdViewComposeUiDecorFragment(adView),
                    true
                )

            // Paired with false, so onViewCreated does not call showAd for this container type.
            AdRenderingContainerType.SCROLLING_WITH_MF_MREC ->
                Pair(
                    AdViewScrollViewWithMfMrecDecorFragment(adView),
                    false
                )

            else -> Pair(null, true)
        }
    }

    private fun showError(msg: String) {
        // The dialog callback forwards the same message to the executor as a rendering error.
        requireContext().showInfoDialog("Rendering Error", msg) {
            adSessionExecutor.onAdRenderingError(msg)
        }
    }
}
