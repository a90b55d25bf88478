/*
 * Robolectric tests that run the QA host activity InitSdkActivity through its navigation graph:
 * SDK start-up, the placement list, the placement details form, ad requests, the result and error
 * screens, and the EID form. QaHostScreens builds the activity through an ActivityController and
 * reads everything else through it: the nav host's current fragment, the header text and header
 * button, and the rows of the placement list. Each test clicks or sets views, then calls at() to
 * wait until the expected destination's fragment has a view before asserting headers, the header
 * bar mode, SDK state or the bid request body recorded in telemetry. The shared SdkViewModel and
 * the SDK are reset before every test, and the controller is driven to destroy after it.
 */
package com.renlarix.qa

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renlarix.qa.localserver.LocalServer
import com.renlarix.qa.model.HttpStatusCode
import com.renlarix.qa.model.SdkInitState
import com.renlarix.qa.model.SdkPlacement
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.qa.model.TestPlacement
import com.renlarix.qa.model.description
import com.renlarix.qa.ui.BarBackgroundMode
import com.renlarix.qa.ui.HostHeaderController
import com.renlarix.qa.ui.PlacementDetailsFragment
import com.renlarix.sdk.PlacementRepository
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.RenlaRixSdkInternalApi
import com.renlarix.sdk.RenlaRixTargetingData
import com.renlarix.sdk.network.model.AdmMediaType
import com.renlarix.sdk.telemetry.TelemetryBaseParamType
import com.renlarix.sdk.telemetry.TelemetrySdkParamType
import com.renlarix.sdk.telemetry.getLastParamOrNull
import com.renlarix.visibleTexts
import com.renlarix.waitUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Starts InitSdkActivity and reads and drives its screens (shared by the tests below). */
abstract class QaHostScreens {
    protected lateinit var controller: ActivityController<InitSdkActivity>
    protected val activity get() = controller.get()
    protected val vm = SdkViewModel.get()
    protected val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
    /**
     * The fragment the nav host currently shows; !! throws until the host has one, so read it only
     * after at() has returned.
     */
    protected val screen: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!
    /**
     * Read fresh on every access, so each assertion sees the header as it is at that moment.
     */
    protected val header get() = activity.findViewById<TextView>(R.id.header_text).text.toString()
    /**
     * The header's back button; tests check that it is hidden on the list and rotated by 180
     * degrees on the ad screen, and click it there to close the ad and go on to the results.
     */
    protected val headerButton get() = activity.findViewById<View>(R.id.back_button)

    @Before
    fun reset() {
        // SdkViewModel is process-wide: no placement or request left over from another test.
        vm.selectPlacement(null)
        // The SDK itself is reset as well, so every test starts from whatever state
        // resetRenlaRixSdk leaves rather than from the previous test's.
        RenlaRixSdkInternalApi.resetRenlaRixSdk()
    }

    @After
    fun close() {
        // Walks the activity down through pause, stop and destroy in lifecycle order, so no live
        // activity from this test remains when the next one builds its own.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    /**
     * Runs every task already queued on the paused main looper; needed after clicks whose work is
     * posted rather than done inside the click itself.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits until [destination] is current and its fragment's view exists. */
    protected fun at(destination: Int) = waitUntil {
        // A FragmentNavigator destination names its fragment class; a destination of any other
        // kind gives null here, which keeps the wait going.
        val current = navHost.navController.currentDestination as? FragmentNavigator.Destination
        val fragment = navHost.childFragmentManager.primaryNavigationFragment
        // All three must hold: the controller's current destination can change before the fragment
        // transaction runs, so matching the id alone could return while the old fragment is still
        // primary or the new one has no view yet.
        current?.id == destination && fragment?.javaClass?.name == current.className && fragment.view != null
    }

    protected fun start() {
        // setup() drives create, start, postCreate, resume and visible in one call, so the
        // start-up navigation has already begun when it returns.
        controller = Robolectric.buildActivity(InitSdkActivity::class.java).setup()
    }

    protected fun startAtPlacementList() {
        start()
        at(R.id.placementsListFragment)
    }

    /**
     * All direct children of the list container in display order, whether or not they are on
     * screen.
     */
    protected fun rows(): List<View> = activity.findViewById<ViewGroup>(R.id.placementsContainer).let { c ->
        (0 until c.childCount).map { c.getChildAt(it) }
    }

    protected fun openDetails(placementId: String): PlacementDetailsFragment {
        // Asset placement rows show their id as "#id", so a placement listed under a name of its
        // own cannot be opened here; first() throws when no row matches.
        rows().first { it.findViewById<TextView>(R.id.nameTF).text == "#$placementId" }.performClick()
        at(R.id.placementDetailsFragment)
        return screen as PlacementDetailsFragment
    }

    /** Picks the entry labelled [label] as a click on the open dropdown list would. */
    protected fun AutoCompleteTextView.pick(label: String) {
        // Matches on the adapter item's toString(); first() throws if no entry has that label.
        val position = (0 until adapter.count).first { adapter.getItem(it).toString() == label }
        // Calls the listener directly instead of showing the popup, passing no parent and using
        // the position as the row id; idle() then runs anything the listener queued before the
        // caller goes on.
        onItemClickListener.onItemClick(null, this, position, position.toLong())
        idle()
    }

    /**
     * The alert dialog Robolectric saw shown most recently; after a rejection and a reopened
     * editor, this is the newer dialog.
     */
    protected fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    protected fun enterInEditDialog(text: String) {
        val dialog = latestDialog()
        // The dialog's first EditText in breadth-first order; !! throws if it has none.
        find<EditText>(dialog.window!!.decorView)!!.setText(text)
        // Pressing OK is what submits the value; idle() then runs the handling, so the caller next
        // sees either the accepted value or the rejection dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The first view of type [T] in [view]'s tree. */
    protected inline fun <reified T : View> find(view: View): T? = view.let { root ->
        val queue = ArrayDeque(listOf(root))
        // Breadth-first: the root is tested first and a shallower match wins over a deeper one;
        // after the whole tree has been searched the result is null. The function is inline with a
        // reified T so that "is T" can test the type at run time.
        while (queue.isNotEmpty()) {
            val v = queue.removeFirst()
            if (v is T) return v
            if (v is ViewGroup) (0 until v.childCount).forEach { queue.add(v.getChildAt(it)) }
        }
        null
    }

    /** The dialog that rejects a custom value; OK reopens the editor with the rejected text. */
    protected fun dismissRejection(title: String, rejected: String) {
        // Checks the rejection's title first; after OK, latestDialog() is the reopened editor,
        // whose field must still hold the rejected text.
        assertEquals(title, shadowOf(latestDialog()).title)
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(rejected, find<EditText>(latestDialog().window!!.decorView)!!.text.toString())
    }

}

/** SDK start, placement list and ad requests through the QA Test App's host activity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h800dp")
class InitSdkActivityTest : QaHostScreens() {
    @Test
    fun sdkStartGoesFromConfigThroughLoadingToPlacementList() {
        // create() alone, so the listener below is in place before start() runs the start-up
        // navigation; setup() would already have navigated.
        controller = Robolectric.buildActivity(InitSdkActivity::class.java).create()
        val seen = mutableListOf<Int>()
        // NavController also reports its current destination at once when a listener is added,
        // which is how the config screen gets recorded.
        navHost.navController.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        controller.start().postCreate(null).resume().visible()
        at(R.id.placementsListFragment)
        // distinct() drops repeat reports of one destination, so only the order of first arrival
        // is compared.
        assertEquals(listOf(R.id.sdkConfigFragment, R.id.loadingFragment, R.id.placementsListFragment), seen.distinct())
        assertEquals(SdkInitState.SUCCESS, vm.sdkInitState.value)
        assertEquals("Placements", header)
        // The list is the top screen, so the header button is hidden rather than shown as back.
        assertEquals(View.GONE, headerButton.visibility)
    }

    @Test
    fun initErrorShowsErrorScreenAndBackRetriesInit() {
        // The stand-in's init fails only without an application, which the app never meets: the
        // SDK's error answer is given by hand while the loading screen waits for it.
        vm.sdkInitState.value = SdkInitState.INITIALIZING
        // start() comes after the state is set, so the host opens on the loading screen and stays
        // there until the error is reported below.
        start()
        at(R.id.loadingFragment)
        assertEquals("Initializing SDK…", header)
        // Reporting the error moves the host to the error screen and turns the header bar to
        // ERROR.
        vm.onSdkInitError()
        at(R.id.sdkInitErrorFragment)
        assertEquals("SDK init error", header)
        assertEquals(BarBackgroundMode.ERROR, HostHeaderController.barBackgroundMode.value)
        assertTrue(activity.findViewById<View>(R.id.copyLogsBtn).isShown)
        // Back on the error screen starts init again instead of leaving; this time it succeeds and
        // the bar returns to NORMAL.
        activity.onBackPressedDispatcher.onBackPressed()
        at(R.id.placementsListFragment)
        assertEquals(SdkInitState.SUCCESS, vm.sdkInitState.value)
        assertEquals(BarBackgroundMode.NORMAL, HostHeaderController.barBackgroundMode.value)
    }

    @Test
    fun placementListShowsAssetAndErrorPlacementsAndRejectsBlankId() {
        // Added before start() so the list is built with it; the section count of 8 covers the six
        // asset ids checked below, this video placement and one further row.
        PlacementRepository.addTestPlacement(
            TestPlacement("video-1", "http://localhost/sdk-bid", AdmMediaType.VIDEO, "Video test", "A VAST ad")
        )
        startAtPlacementList()
        // Keyed by the name shown: asset rows show "#id", the added placement shows its own name.
        val byName = rows().associateBy { it.findViewById<TextView>(R.id.nameTF).text.toString() }
        val assetIds = listOf("banner-adm-path", "banner-inline-adm", "auto-banner", "error-204", "error-404", "error-500")
        for (id in assetIds) {
            val row = byName.getValue("#$id")
            assertTrue(id, row.findViewById<View>(R.id.bannerLabel).isShown)
            assertFalse(id, row.findViewById<View>(R.id.videoLabel).isShown)
        }
        val video = byName.getValue("Video test")
        assertTrue(video.findViewById<View>(R.id.videoLabel).isShown)
        assertFalse(video.findViewById<View>(R.id.bannerLabel).isShown)
        assertEquals("A VAST ad", video.findViewById<TextView>(R.id.descriptionTF).text.toString())
        assertEquals("Test placements (8)", activity.findViewById<TextView>(R.id.placementsListSection).text.toString())

        val field = activity.findViewById<EditText>(R.id.placementIdTF)
        val container = activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.placementIdContainer)
        // Spaces only count as empty: the error is set and the host stays on the list.
        field.setText("   ")
        activity.findViewById<View>(R.id.usePlacementBtn).performClick()
        idle()
        assertEquals("Placement ID can't be empty", container.error)
        assertEquals(R.id.placementsListFragment, navHost.navController.currentDestination?.id)
        field.setText("custom-7")
        // Editing the field clears the error at once, before any further click.
        assertNull(container.error)
        activity.findViewById<View>(R.id.usePlacementBtn).performClick()
        at(R.id.placementDetailsFragment)
        assertEquals("Placement custom-7", header)
        // A typed id becomes an SdkPlacement, unlike the rows built from test placements.
        assertTrue(vm.currentPlacement.value is SdkPlacement)
    }

    @Test
    fun requestAdShowsBannerThenResultsWithTheDetailsSettingsInTheBidRequest() {
        startAtPlacementList()
        val b = openDetails("banner-inline-adm").binding
        assertEquals("Placement banner-inline-adm", header)

        // Choosing the custom entry opens an edit dialog; 300 is out of range for a part of an
        // IPv4 address, so the first value is rejected, and the second is taken and shown in the
        // dropdown's label.
        b.ipOverrideDropdown.pick("Custom IP Address")
        enterInEditDialog("300.1.2.3")
        dismissRejection("Invalid IP address", "300.1.2.3")
        enterInEditDialog("198.51.100.7")
        assertEquals("Custom IP Address (198.51.100.7)", b.ipOverrideDropdown.text.toString())

        // A custom endpoint: the local server's auto-registered banner answers instead.
        val endpoint = "http://localhost:${LocalServer.localHttpPort}/sdk-bid?tag=auto-banner"
        // Only the scheme is wrong in the first value; it is rejected the same way and the editor
        // reopens holding it.
        b.bidEndpointOverrideDropdown.pick("Custom Bid Endpoint")
        enterInEditDialog("ftp://localhost/sdk-bid")
        dismissRejection("Invalid bid endpoint", "ftp://localhost/sdk-bid")
        enterInEditDialog(endpoint)

        // Each choice from here down to the checkboxes is checked in the bid request's JSON body
        // further on.
        b.ifaOverrideDropdown.pick("Zeros")
        b.usPrivacyConfigDropdown.pick("US Privacy in")
        b.displayTypeDropdown.pick("Banner 320x50 Scrolling Content")
        b.bidFloorInput.setText("1.25")
        b.limitAdTrackingCheckbox.isChecked = true
        b.coppaFlagCheckbox.isChecked = true
        b.testModeCheckbox.isChecked = false

        b.requestAdBtn.performClick()
        navHost.childFragmentManager.executePendingTransactions()
        // executePendingTransactions() commits the navigation at once, so the loading destination
        // is read before the main looper runs the bid answer and moves on.
        assertEquals(R.id.adRequestLoadingFragment, navHost.navController.currentDestination?.id)
        assertEquals("Loading banner-inline-adm", header)
        at(R.id.adViewFragment)
        waitUntil { find<RenlaRixBannerAd>(activity.window.decorView)?.isShown == true }
        assertEquals(180f, headerButton.rotation)

        val actions = vm.telemetryAgent!!.actions
        // The bid request is the first action carrying a request body; its URL must be the custom
        // endpoint, showing that the override took the place of the placement's own URL.
        val request = actions.first { it.getLastParamOrNull(TelemetryBaseParamType.REQUEST_BODY) != null }
        assertEquals(endpoint, request.getLastParamOrNull(TelemetryBaseParamType.URL)?.value)
        val body = JSONObject(request.getLastParamOrNull(TelemetryBaseParamType.REQUEST_BODY)!!.value as String)
        assertEquals("198.51.100.7", body.getString("ip"))
        assertEquals("00000000-0000-0000-0000-000000000000", body.getString("ifa"))
        assertEquals(1.25, body.getDouble("bid_floor"), 0.0)
        assertEquals("1YNN", body.getString("us_privacy")) // not opted out of sale
        assertTrue(body.getBoolean("lmt") && body.getBoolean("coppa"))
        assertFalse(body.getBoolean("test_mode"))
        // The creative id comes from the auto-banner answer the custom endpoint asked for;
        // firstNotNullOf throws if no action carries one.
        assertEquals("auto-crid-1", actions.firstNotNullOf { it.getLastParamOrNull(TelemetrySdkParamType.BID_RESPONSE_CRID) }.value)

        headerButton.performClick() // "next": closes the ad
        at(R.id.adResultsFragment)
        val status = activity.findViewById<ToggleButton>(R.id.statusCodeBtn)
        // A 200 answer shows as a checked status toggle; the 404 case in a later test leaves it
        // unchecked.
        assertEquals("200", status.text.toString())
        assertTrue(status.isChecked)
        assertEquals("auto-id-1", activity.findViewById<TextView>(R.id.winning_seat).text.toString())
        // Back from the results goes to the list, not to the details screen.
        activity.onBackPressedDispatcher.onBackPressed()
        at(R.id.placementsListFragment)
    }

    @Test
    fun recyclerDynamicAndNativeDisplayTypesShowTheirAdsThenResults() {
        startAtPlacementList()
        // Each round trip opens the details, sets the display type, requests, closes the ad and
        // goes back, so it ends on the list where the next call starts.
        fun requestAndCloseAd(placementId: String, displayType: String, whileShown: () -> Unit) {
            openDetails(placementId).binding.apply { displayTypeDropdown.pick(displayType) }.requestAdBtn.performClick()
            at(R.id.adViewFragment)
            whileShown()
            headerButton.performClick()
            at(R.id.adResultsFragment)
            activity.onBackPressedDispatcher.onBackPressed()
            at(R.id.placementsListFragment)
        }

        // The list's first screen holds the banner once, as a row of its ad size among the text rows.
        requestAndCloseAd("banner-inline-adm", "Medium Rectangle Recycler View") {
            waitUntil { find<RenlaRixBannerAd>(activity.window.decorView)?.isShown == true }
            val list = find<RecyclerView>(activity.window.decorView)!!
            val rows = (0 until list.childCount).map { list.getChildAt(it) }
            // An ad row is a FrameLayout whose only child is the banner view; the text rows do not
            // match.
            val adRows = rows.filter { it is FrameLayout && it.childCount == 1 && it.getChildAt(0) is RenlaRixBannerAd }
            assertEquals(1, adRows.size)
            // 250 dp in pixels at the screen's density; at a density of 2.0 that would be 500 px.
            assertEquals((250 * activity.resources.displayMetrics.density).toInt(), adRows[0].height)
            assertTrue(rows.size > adRows.size)
            // Scrolled to the next ad entry while the first ad row is still held: the ad moves there.
            list.scrollToPosition(9)
            idle()
            // findViewHolderForAdapterPosition returns null when position 9 is not laid out, and
            // !! then throws.
            assertTrue((list.findViewHolderForAdapterPosition(9)!!.itemView as ViewGroup).getChildAt(0) is RenlaRixBannerAd)
        }

        // The dynamic banner's container pulses in size over the animation frames. Robolectric ends
        // an infinite animator after two runs (4 s) and, unless paused, runs frames without waiting
        // for the clock: paused, the pulse lasts while the ad is shown.
        ShadowChoreographer.setPaused(true)
        // The paused choreographer is not released here, so the native round below also runs with
        // it paused.
        requestAndCloseAd("banner-adm-path", "Medium Rectangle (Dynamically Changing Size) Inline") {
            waitUntil { find<RenlaRixBannerAd>(activity.window.decorView)?.isShown == true }
            val pulsing = find<RenlaRixBannerAd>(activity.window.decorView)!!.parent as View
            val heights = mutableSetOf<Int>()
            // Records each height read; the wait ends once three different heights have appeared.
            waitUntil { heights.add(pulsing.height); heights.size >= 3 }
        }

        // The native placement's row shows the native label and not the banner one.
        val nativeRow = rows().first { it.findViewById<TextView>(R.id.nameTF).text == "#auto-native" }
        assertTrue(nativeRow.findViewById<View>(R.id.nativeLabel).isShown)
        assertFalse(nativeRow.findViewById<View>(R.id.bannerLabel).isShown)
        requestAndCloseAd("auto-native", "Native Layout") {
            // The wait makes sure the end marker is shown; subList then takes the texts from the
            // start marker up to, but not including, the end marker.
            waitUntil { visibleTexts(screen.requireView()).contains("Native Ads End") }
            val texts = visibleTexts(screen.requireView())
            val ad = texts.subList(texts.indexOf("Native Ads Start"), texts.indexOf("Native Ads End"))
            assertTrue(ad.toString(), ad.contains("Local native test ad"))
        }
    }

    @Test
    fun errorPlacementsShowTheAdRequestErrorScreenWithStatusDescription() {
        startAtPlacementList()
        openDetails("error-404").binding.requestAdBtn.performClick()
        at(R.id.adRequestErrorFragment)
        assertEquals("Ad request error: error-404", header)
        val message = activity.findViewById<TextView>(R.id.error_msg).text.toString()
        // The message opens with the status code and goes on to include the status description.
        assertTrue(message, message.startsWith("The request returned a 404 status code."))
        assertTrue(message, message.contains("Not Found - The requested resource could not be found."))
        val status = activity.findViewById<ToggleButton>(R.id.statusCodeBtn)
        assertEquals("404", status.text.toString())
        // Unchecked for a failing status, where the 200 answer was checked.
        assertFalse(status.isChecked)
        assertEquals(BarBackgroundMode.ERROR, HostHeaderController.barBackgroundMode.value)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back from an error goes to that placement's details, unlike back from the results
        // screen, and the bar returns to NORMAL.
        at(R.id.placementDetailsFragment)
        assertEquals("Placement error-404", header)
        assertEquals(BarBackgroundMode.NORMAL, HostHeaderController.barBackgroundMode.value)

        // No fill (204) takes the not-filled path to the same screen.
        activity.onBackPressedDispatcher.onBackPressed()
        at(R.id.placementsListFragment)
        openDetails("error-204").binding.requestAdBtn.performClick()
        at(R.id.adRequestErrorFragment)
        // The screen's text must include the description HttpStatusCode gives for 204.
        assertTrue(visibleTexts(screen.requireView()).contains(HttpStatusCode(204).description))
    }

}

/**
 * The EID form, in a JVM of its own: the SDK stand-in keeps the first Application it finds for
 * the whole JVM, and erase must delete the preferences of the application the activity runs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h800dp")
class EidFormTest : QaHostScreens() {
    @Test
    fun eidFormSavesFieldsToTheSdkAndEraseDeletesThemAndRestarts() {
        startAtPlacementList()
        val details = openDetails("banner-inline-adm")
        // Opens the form through the details' button and waits for its DialogFragment, looked up
        // by tag in the details' parent fragment manager; requireDialog() throws if the fragment
        // has no dialog.
        fun openForm(): android.app.Dialog {
            details.binding.eidConfigButton.performClick()
            waitUntil { details.parentFragmentManager.findFragmentByTag("eidCustomFields") != null }
            return (details.parentFragmentManager.findFragmentByTag("eidCustomFields") as DialogFragment).requireDialog()
        }
        var form = openForm()
        form.findViewById<EditText>(R.id.userEmailInput).setText("qa@example.com")
        form.findViewById<EditText>(R.id.userPhoneInput).setText("+15550100")
        form.findViewById<EditText>(R.id.customEidInput).setText("uid2-custom")
        form.findViewById<CompoundButton>(R.id.fabrick_id_toggle).isChecked = true
        form.findViewById<CompoundButton>(R.id.eid_service_toggle).isChecked = true
        // Update saves and dismisses the form; the wait below ends when its fragment is gone.
        form.findViewById<View>(R.id.update_eid_button).performClick()
        waitUntil { details.parentFragmentManager.findFragmentByTag("eidCustomFields") == null }
        // Each field lands in RenlaRixTargetingData: the custom field as the extended user id
        // under one key, and the two toggles as one vendor and the ID service turned on.
        assertEquals("qa@example.com", RenlaRixTargetingData.getEmail())
        assertEquals("+15550100", RenlaRixTargetingData.getPhoneNumber())
        assertEquals("uid2-custom", RenlaRixTargetingData.getExtendedUserId("uidapi.com"))
        assertTrue(RenlaRixTargetingData.isVendorEnabled("neustar.biz"))
        assertTrue(RenlaRixTargetingData.getExtendedUserIdServiceEnabled())
        // The details' dropdown label now names the custom value.
        assertEquals("Custom EID value (uid2-custom)", details.binding.uid2EidDropdown.text.toString())

        form = openForm()
        // The reopened form is filled from the saved values.
        assertEquals("qa@example.com", form.findViewById<EditText>(R.id.userEmailInput).text.toString())
        // The SDK's apply() writes land first (Android waits for them when an activity stops).
        ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.app.QueuedWork"), "waitToFinish")
        // The preferences file the SDK writes; it must exist before erase, so that its deletion
        // proves something.
        val prefsFile = File(activity.dataDir, "shared_prefs/com.renlarix.sdk.eid.xml")
        assertTrue(prefsFile.exists())
        // Erase deletes that file, clears the targeting values and restarts the host; the started
        // intent is checked below.
        form.findViewById<View>(R.id.erase_eid_button).performClick()
        idle()
        assertFalse(prefsFile.exists())
        assertNull(RenlaRixTargetingData.getEmail())
        assertNull(RenlaRixTargetingData.getExtendedUserId("uidapi.com"))
        assertFalse(RenlaRixTargetingData.isVendorEnabled("neustar.biz"))
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(InitSdkActivity::class.java.name, restart.component?.className)
        // The flags are compared exactly, so any further flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        // The old activity finishes once the new task has been started.
        assertTrue(activity.isFinishing)
    }
}
