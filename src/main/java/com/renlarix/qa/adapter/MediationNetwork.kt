/*
 * Maps network code strings to MediationNetwork entries.
 */
package com.renlarix.qa.adapter

enum class MediationNetwork(val code: String) {
    ADMOB("admob"),
    APPLOVIN("applovin"),
    CHARTBOOST("chartboost"),
    UNITY_LEVELPLAY("unityLevelPlay"),
    ;

    companion object {

        fun from(value: String): MediationNetwork? {
            // E.g. "adapter_admob" becomes "admob", matching ADMOB; unmatched or differently cased
            // codes return null.
            val code = value.removePrefix("adapter_")
            return values().firstOrNull { it.code == code }
        }
    }
}
