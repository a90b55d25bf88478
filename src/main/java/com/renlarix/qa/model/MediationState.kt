/*
 * Tracks whether the app is idle or configuring a mediation adapter.
 */
package com.renlarix.qa.model

enum class MediationState {
    IDLE,
    MEDIATION_CONFIG
}
