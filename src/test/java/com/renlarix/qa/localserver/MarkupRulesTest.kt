/*
 * Checks three pure functions behind the local creative server and the QA forms:
 * detectAdmMediaType classifying bid markup, commonMarkupProcessor rewriting click macros, and
 * Dropdown.toString building labels. Each test feeds literal inputs and compares exact outputs, so
 * no server, SDK or Android state is involved and the tests can run in any order.
 */
package com.renlarix.qa.localserver

import com.renlarix.qa.localserver.creativesource.processors.commonMarkupProcessor
import com.renlarix.qa.model.Dropdown
import com.renlarix.sdk.network.model.AdmMediaType
import org.junit.Assert.assertEquals
import org.junit.Test

/** Plain rules the creative bid rests on: media type detection, markup processing, dropdown labels. */
class MarkupRulesTest {
    @Test
    fun detectAdmMediaTypeChecksVastFirstThenNativeThenStoryboard() {
        assertEquals(AdmMediaType.VIDEO, detectAdmMediaType("<?xml version=\"1.0\"?><VAST version=\"4.0\"></VAST>"))
        // VAST wins over the other markers; it only counts in the first 150 characters.
        assertEquals(AdmMediaType.VIDEO, detectAdmMediaType("<vast>\"imptrackers\" storyboard</vast>"))
        // The VAST tag starts at index 150, just past the window named above, so this markup falls
        // back to BANNER.
        assertEquals(AdmMediaType.BANNER, detectAdmMediaType(" ".repeat(150) + "<VAST></VAST>"))
        // The quoted "imptrackers" key makes this NATIVE, and native beats the storyboard marker
        // that also appears in the value.
        assertEquals(AdmMediaType.NATIVE, detectAdmMediaType("{\"imptrackers\":[],\"x\":\"storyboard\"}"))
        // Without quotes around imptrackers the native check does not match, and with no other
        // marker the result is BANNER.
        assertEquals(AdmMediaType.BANNER, detectAdmMediaType("{imptrackers:[]}"))
        assertEquals(AdmMediaType.STORYBOARD, detectAdmMediaType("<div data-storyboard=\"1\"></div>"))
        // Only the data-storyboard attribute form counts; the bare word in text content gives
        // BANNER.
        assertEquals(AdmMediaType.BANNER, detectAdmMediaType("<div>Storyboard</div>"))
        // Empty markup has no marker and gets the BANNER default rather than failing.
        assertEquals(AdmMediaType.BANNER, detectAdmMediaType(""))
    }

    @Test
    fun commonMarkupProcessorStripsEveryCeltraClickMacro() {
        // Both anchors lose the macro and its "&u=" prefix, leaving only the target URL, which
        // shows that every occurrence is replaced and not just the first.
        assertEquals(
            "<a href=\"https://a.test\">1</a><a href=\"https://b.test\">2</a>",
            commonMarkupProcessor("<a href=\"%%CLICK_URL%%&u=https://a.test\">1</a><a href=\"%%CLICK_URL%%&u=https://b.test\">2</a>")
        )
        // Only the whole snippet goes; a bare macro stays.
        assertEquals("<a href=\"%%CLICK_URL%%\">x</a>", commonMarkupProcessor("<a href=\"%%CLICK_URL%%\">x</a>"))
    }

    @Test
    fun dropdownToStringFillsFixedLabelsAndAppendsEditableValues() {
        assertEquals("Bid floor 0.5 USD", Dropdown("FLOOR", "Bid floor [[value]] USD", "0.5").toString())
        assertEquals("Rewarded", Dropdown("REWARDED", "Rewarded", "REWARDED_FULLSCREEN").toString())
        assertEquals("Custom IP", Dropdown("CUSTOM", "Custom IP", " ", editable = true).toString())
        assertEquals("Custom IP (10.0.0.1)", Dropdown("CUSTOM", "Custom IP", "10.0.0.1", editable = true).toString())
        assertEquals("[[value]] (v)", Dropdown("CUSTOM", "[[value]]", "v", editable = true).toString())
    }
}
