/*
 * Builds a scrolling Compose screen inside the layout's ComposeView and embeds an externally
 * supplied Android ad view among placeholder paragraphs. onViewCreated sets the content, AdContent
 * lays out paragraphs through LipsumParagraph, and AdView wraps the ad view for Compose. The
 * fragment keeps the same adView instance for its whole life, so onDestroyView detaches it from
 * its parent before the view hierarchy is torn down.
 */
package com.renlarix.qa.ui.adview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import com.renlarix.qa.R
import com.renlarix.qa.databinding.FragmentAdViewComposeUiDecorBinding
import com.renlarix.qa.fragment.viewBinding

/**
 * The adView may be null, in which case the screen shows only text and the logo.
 */
class AdViewComposeUiDecorFragment(val adView: View?) :
    Fragment(R.layout.fragment_ad_view_compose_ui_decor) {

    private val binding by viewBinding { FragmentAdViewComposeUiDecorBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // This ties disposal of the composition to the fragment's view lifecycle rather than
            // to window detachment, so each recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MaterialTheme {
                    AdContent()
                }
            }
        }
    }

    @Composable
    fun AdView() {
        // Nothing to show without an ad view
        val adView = adView ?: return
        // The factory hands back the existing instance instead of creating a view; an Android View
        // can have only one parent, which is why it must be detached in onDestroyView.
        AndroidView(factory = { _ -> adView })
    }

    @Composable
    fun AdContent() {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())   // <- Make content scrollable
                .fillMaxSize()
                .padding(top = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LipsumParagraph(
                header = "Compose UI",
                text1 = resources.getString(R.string.lipsum_1),
                text2 = resources.getString(R.string.lipsum_2)
            )

            // Insert a few more paragraphs to make the screen scrollable
            for (i in 1..4) {
                // The number is offset by one because the "Compose UI" paragraph comes first: i =
                // 1 gives the heading followed by " 2", so the generated headings run from 2 to 5.
                val heading = "${resources.getString(R.string.lipsum_heading)} ${i + 1}"
                LipsumParagraph(
                    header = heading,
                    text1 = resources.getString(R.string.lipsum_3),
                    text2 = resources.getString(R.string.lipsum_4)
                )
                // Insert the ad after the second generated paragraph
                if (i == 2) {
                    // With i == 2, this lands after the paragraph headed 3, which is the third
                    // paragraph on screen.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(vertical = 20.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        AdView()
                    }
                }
            }

            // The logo closes the column below the last generated paragraph.
            Image(
                painter = painterResource(R.drawable.renlarix_logo),
                contentDescription = "Example Logo",
                modifier = Modifier
                    .padding(20.dp)
            )
        }
    }

    @Composable
    fun LipsumParagraph(
        header: String,
        text1: String,
        text2: String,
    ) {
        // The header has only horizontal padding, while the two body texts are padded on all
        // sides, which spaces the paragraphs apart.
        Text(
            text = header,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            style = MaterialTheme.typography.headlineMedium,
        )
        Text(
            text = text1,
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            text = text2,
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /** Detach the ad from the composition's view holder, so a rebuilt view can add it again. */
    override fun onDestroyView() {
        (adView?.parent as? ViewGroup)?.removeView(adView)
        // Removing the ad before the view is destroyed leaves it without a parent, so a later
        // AndroidView factory can attach it again.
        super.onDestroyView()
    }
}
