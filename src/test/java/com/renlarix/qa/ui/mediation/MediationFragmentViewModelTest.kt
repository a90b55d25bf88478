/*
 * Checks MediationFragmentViewModel in two ways under Robolectric. The first test drives it
 * directly with a fake AdapterBridge whose init result can be flipped between calls and which
 * keeps every session it creates. An observeForever observer records each adapterState delivered,
 * so the whole sequence can be compared, and the fake session's callbacks are invoked by hand to
 * play the network's events. The second test registers failing bridges, starts InitSdkActivity and
 * clicks through the screens. It then checks the error view, a retry, and the screen reached after
 * a successful init.
 */
package com.renlarix.qa.ui.mediation

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.renlarix.adapter.common.AdapterAdConfigFragment
import com.renlarix.qa.InitSdkActivity
import com.renlarix.qa.R
import com.renlarix.qa.adapter.AdapterAdRenderingType
import com.renlarix.qa.adapter.AdapterAdSession
import com.renlarix.qa.adapter.AdapterAdSessionConfig
import com.renlarix.qa.adapter.AdapterAdType
import com.renlarix.qa.adapter.AdapterBridge
import com.renlarix.qa.adapter.AdapterInfo
import com.renlarix.qa.adapter.AdapterRegistrar
import com.renlarix.qa.adapter.AdapterState
import com.renlarix.qa.adapter.AdapterState.*
import com.renlarix.qa.adapter.BaseAdapterAdSessionConfig
import com.renlarix.qa.adapter.MediationNetwork
import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.visibleTexts
import com.renlarix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** MediationFragmentViewModel's state changes, and the init screen when a network SDK fails to start. */
@RunWith(RobolectricTestRunner::class)
class MediationFragmentViewModelTest {

    /**
     * Reports the current initOk to onComplete synchronously, inside initSdk, so flipping initOk
     * between calls changes only the next init. Each created session is appended to sessions, so a
     * test can count loads and reach the latest one.
     */
    private class FakeBridge(var initOk: Boolean) : AdapterBridge {
        val sessions = mutableListOf<FakeSession>()
        override fun initSdk(context: Context, onComplete: (initSuccessful: Boolean) -> Unit) = onComplete(initOk)
        override fun createAdSession(context: Context, adSessionConfig: AdapterAdSessionConfig): AdapterAdSession =
            FakeSession(adSessionConfig).also { sessions += it }
    }

    /**
     * A session that only counts calls: loads made with the callbacks already wired, and dispose
     * calls, so a double dispose shows up as 2.
     */
    private class FakeSession(override val sessionConfig: AdapterAdSessionConfig) : AdapterAdSession {
        override var onAdLoadedAction: (() -> Unit)? = null
        override var onAdNotFilledAction: (() -> Unit)? = null
        override var onAdRenderedAction: (() -> Unit)? = null
        override var onAdClickedAction: (() -> Unit)? = null
        override var onAdCompletedAction: (() -> Unit)? = null
        override var onAdRenderingErrorAction: ((String) -> Unit)? = null
        override val adView: View? = null
        override var muted = false
        override val telemetryAgent = null
        override val threadType = CallerThreadType.MAIN
        var loadsWithActionsSet = 0
        var disposed = 0
        override fun loadAd() {
            // Only the loaded, not-filled, completed and rendering-error actions are required; the
            // rendered and clicked actions may still be null when the load is counted.
            if (onAdLoadedAction != null && onAdNotFilledAction != null && onAdCompletedAction != null &&
                onAdRenderingErrorAction != null) loadsWithActionsSet++
        }
        override fun showAd() = Unit
        override fun dispose() { disposed++ }
    }

    @Test
    fun initAndLoadMoveTheAdapterStateAndDropRepeats() {
        // Starts failing so that the first initMediationSdk ends in MEDIATION_SDK_INIT_ERROR.
        val bridge = FakeBridge(initOk = false)
        // The last argument, which the second test uses to build an AdapterAdConfigFragment,
        // throws here, so the test fails if the view model ever calls it.
        val vm = MediationFragmentViewModel(AdapterInfo(MediationNetwork.APPLOVIN, "AppLovin", "1", bridge) { throw AssertionError() })
        val seen = mutableListOf<AdapterState>()
        // The non-null starting value tells "the observer never saw AD_RENDERING_ERROR" apart from
        // "it saw the error with a null message".
        var errorMsgAtRenderingError: String? = "unset"
        // observeForever delivers the value already held, which is why IDLE is the first entry of
        // seen.
        vm.adapterState.observeForever {
            seen += it
            if (it == AD_RENDERING_ERROR) errorMsgAtRenderingError = vm.adErrorMsg.value
        }
        val context = RuntimeEnvironment.getApplication()

        vm.initMediationSdk(context)
        bridge.initOk = true
        vm.initMediationSdk(context)
        vm.changeAdapterState(MEDIATION_SDK_INIT_SUCCESS)  // repeated: not delivered again
        // Five entries: one INITIALIZING plus one outcome for each init call, and nothing more for
        // the explicit MEDIATION_SDK_INIT_SUCCESS, because the state was already that.
        assertEquals(listOf(IDLE, MEDIATION_SDK_INITIALIZING, MEDIATION_SDK_INIT_ERROR, MEDIATION_SDK_INITIALIZING, MEDIATION_SDK_INIT_SUCCESS), seen)

        val config = BaseAdapterAdSessionConfig(AdapterAdType.BANNER_300x250, "unit-1", AdapterAdRenderingType.SCROLLING)
        vm.loadAd(context, config)
        val session = bridge.sessions.single()
        assertSame(config, session.sessionConfig)
        assertSame(session, vm.currentAdSession)
        assertEquals("loadAd once, after every action is set", 1, session.loadsWithActionsSet)
        assertEquals(AD_LOADING, seen.last())
        // The callbacks are invoked in an order a real ad may not follow (completed, then a
        // rendering error, then no fill), so the view model is shown to map each event to its
        // state without checking the previous one.
        session.onAdLoadedAction!!()
        assertEquals(AD_LOAD_SUCCESS, seen.last())
        session.onAdCompletedAction!!()
        assertEquals(COMPLETE, seen.last())
        session.onAdRenderingErrorAction!!("render failed")
        assertEquals(AD_RENDERING_ERROR, seen.last())
        // errorMsgAtRenderingError is read inside the observer, so this holds only if adErrorMsg
        // is set before adapterState changes.
        assertEquals("the message is set before observers hear of the error", "render failed", errorMsgAtRenderingError)
        session.onAdNotFilledAction!!()
        assertEquals(AD_LOAD_ERROR, seen.last())

        // A second load on the same config creates a new session rather than reusing the first
        // one.
        vm.loadAd(context, config)
        assertEquals("a new load replaces the session", 2, bridge.sessions.size)
        // After the first dispose currentAdSession is null, so the second call must do nothing.
        // The second session's count of 1 proves it was not disposed twice.
        vm.disposeCurrentAdSession()
        vm.disposeCurrentAdSession()
        assertEquals(1, bridge.sessions[1].disposed)
        assertNull(vm.currentAdSession)
    }

    @Test
    fun initErrorShowsMessageAndAllowsRetry() {
        // Registered before the host starts, so these failing bridges are the ones the screens find.
        val bridge = FakeBridge(initOk = false)
        // Both networks share the one bridge, so the later flip of initOk applies to whichever
        // screen uses it.
        for (network in listOf(MediationNetwork.APPLOVIN, MediationNetwork.CHARTBOOST)) {
            AdapterRegistrar.registerAdapter(AdapterInfo(network, network.name, "9.9", bridge) { AdapterAdConfigFragment() })
        }
        // setup() takes the activity through create, start and resume, so its first screen can be
        // waited on.
        val activity = Robolectric.buildActivity(InitSdkActivity::class.java).setup().get()
        // The cast to T happens at each call, so a wrong view type fails at the call that asked
        // for it.
        fun <T : View> v(id: Int): T = activity.findViewById(id)
        waitUntil { activity.findViewById<View>(R.id.testAdaptersBtn)?.isShown == true }
        v<View>(R.id.testAdaptersBtn).performClick()
        waitUntil { activity.findViewById<View>(R.id.applovinAdapterBtn)?.isShown == true }
        v<View>(R.id.applovinAdapterBtn).performClick()
        waitUntil { activity.findViewById<View>(R.id.initMediationSdkBtn)?.isShown == true }

        val initBtn = v<Button>(R.id.initMediationSdkBtn)
        val checkbox = v<CheckBox>(R.id.mfTestSettingsCheckbox)
        initBtn.performClick()
        // After a failed init, the screen shows the state's description as the error text. Init
        // stays clickable and the test settings checkbox stays enabled for the retry. The progress
        // bar is hidden.
        waitUntil { v<View>(R.id.error_msg).isShown }
        assertEquals(MEDIATION_SDK_INIT_ERROR.description, v<TextView>(R.id.error_msg).text.toString())
        assertTrue(initBtn.isEnabled && initBtn.isShown)
        assertTrue("unchecked test settings can be chosen for the retry", checkbox.isEnabled)
        assertFalse(v<View>(R.id.progressBar).isShown)

        // With the shared bridge now succeeding, the same button moves on to the screen that
        // offers "Load ad".
        bridge.initOk = true
        initBtn.performClick()
        waitUntil { "Load ad" in visibleTexts(activity.window.decorView) }
    }
}
