/*
 * Tests HttpStatusCode's two derived properties. description wraps the code in a fixed sentence
 * and adds either a per-code explanation or a fallback line, and isOkResponse accepts 200 alone.
 * Only plain values are involved, with no Android or network.
 */
package com.renlarix.qa.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ad request error screen's status text and its OK check. */
class HttpHelpersTest {

    @Test
    fun descriptionNamesTheStatusAndWhatItMeans() {
        assertEquals(
            "The request returned a 404 status code.\n\nThis means:\nNot Found - The requested resource could not be found. " +
                "This error can be due to a temporary or permanent condition.",
            HttpStatusCode(404).description
        )
        // Only the tail is checked here; the 404 case already covers the prefix format.
        assertTrue(HttpStatusCode(204).description.endsWith("\nNo Fill - There was no ad available to fill this request."))
        assertTrue(HttpStatusCode(500).description.endsWith("\nInternal Server Error - There was a system error not related directly to the specific request."))
        // No status recorded (0) or one without a description still gives text.
        assertEquals(
            "The request returned a 0 status code.\n\nThis means:\nCan't find description for 0 code",
            HttpStatusCode(0).description
        )
        // 418 has no explanation, so it gets the same fallback as 0.
        assertTrue(HttpStatusCode(418).description.endsWith("\nCan't find description for 418 code"))
    }

    @Test
    fun onlyStatus200IsOk() {
        assertTrue(HttpStatusCode(200).isOkResponse)
        // Other 2xx codes, including 204 no fill, are not OK; the code is passed as the assertion
        // message so a failure names the value.
        listOf(0, 201, 204, 404, 500).forEach { assertFalse("$it", HttpStatusCode(it).isOkResponse) }
    }
}
