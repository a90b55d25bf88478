/*
 * Supplies the category string that every mediation action type reports.
 */
package com.renlarix.sdk.telemetry

internal object TelemetryMediationCategory {
    const val MEDIATION = "mediation"
}
