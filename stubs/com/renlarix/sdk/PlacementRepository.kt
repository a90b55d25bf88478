// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk

import com.renlarix.qa.model.TestPlacement

/** Test placements by id; a later one with the same id replaces the earlier. */
object PlacementRepository {
    private val placements = LinkedHashMap<String, TestPlacement>()

    fun addTestPlacement(placement: TestPlacement) = synchronized(placements) {
        placements[placement.placementId] = placement
    }

    fun getTestPlacements(): List<TestPlacement> = synchronized(placements) { placements.values.toList() }

    fun getTestPlacement(placementId: String): TestPlacement? = synchronized(placements) { placements[placementId] }
}
