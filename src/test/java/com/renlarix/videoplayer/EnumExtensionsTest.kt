/*
 * Checks the enum lookup helpers: valueOfOrNull matches constant names exactly, while
 * enumValueFromString matches the wire value and takes the first constant in declaration order. It
 * also checks which AdAutoplay values count as autoplayed.
 */
package com.renlarix.videoplayer

import com.renlarix.videoplayer.model.AdAutoplay
import com.renlarix.videoplayer.model.EnumWithValue
import com.renlarix.videoplayer.utils.enumValueFromString
import com.renlarix.videoplayer.utils.isAutoplayed
import com.renlarix.videoplayer.utils.valueOfOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Rules of videoplayer/utils/EnumExtensions.kt (plain JVM). */
class EnumExtensionsTest {
    /**
     * Two constants share the value "x", so the lookup result shows which one a duplicate resolves
     * to.
     */
    private enum class Dup(override val value: String) : EnumWithValue<String> { FIRST("x"), SECOND("x") }

    @Test
    fun enumLookupsByNameAndByWireValue() {
        // by constant name: exact and case-sensitive, null instead of throwing
        assertEquals(AdAutoplay.MUTED_AUTOPLAY, valueOfOrNull<AdAutoplay>("MUTED_AUTOPLAY"))
        assertNull(valueOfOrNull<AdAutoplay>("muted_autoplay"))
        assertNull(valueOfOrNull<AdAutoplay>("Muted_Autoplay"))
        assertNull(valueOfOrNull<AdAutoplay>(""))
        assertNull(valueOfOrNull<AdAutoplay>(null))

        // by wire value (stringValue), not by name; the first match wins
        assertEquals(AdAutoplay.UNMUTED_AUTOPLAY, enumValueFromString<AdAutoplay>("unmuted_autoplay"))
        // The constant's name is not its wire value, so it is not found by value.
        assertNull(enumValueFromString<AdAutoplay>("UNMUTED_AUTOPLAY"))
        assertNull(enumValueFromString<AdAutoplay>(null))
        assertEquals(Dup.FIRST, enumValueFromString<Dup>("x"))
    }

    @Test
    fun onlyMutedAndUnmutedAutoplayAreAutoplayed() {
        // values() covers every constant, so adding one to AdAutoplay fails this comparison until
        // the expected map lists it.
        assertEquals(
            mapOf(AdAutoplay.NO_AUTOPLAY to false, AdAutoplay.MUTED_AUTOPLAY to true, AdAutoplay.UNMUTED_AUTOPLAY to true),
            AdAutoplay.values().associateWith { it.isAutoplayed() }
        )
    }
}
