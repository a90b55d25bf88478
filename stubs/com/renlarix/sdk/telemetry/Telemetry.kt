// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.telemetry

import java.util.WeakHashMap

interface TelemetryActionReceiver {
    val actions: List<TelemetryAction>
}

/** Actions at or above [logLevel]. */
fun TelemetryActionReceiver.getActions(logLevel: LogLevel = LogLevel.DEBUG): List<TelemetryAction> =
    actions.filter { it.logLevel >= logLevel }

/** Actions at or above [logLevel] of one of [types] (a group type also matches its members). */
fun TelemetryActionReceiver.getActions(logLevel: LogLevel, vararg types: TelemetryActionType): List<TelemetryAction> =
    getActions(logLevel).filter { action ->
        types.any { it == action.type || it == (action.type as? TelemetryActionSdkEvents)?.group }
    }

/** The actions of one ad instance (they also go to [Telemetry.actions]). */
class TelemetryAgent(val sender: TelemetryActionSender) : TelemetryActionReceiver {
    private val list = mutableListOf<TelemetryAction>()

    override val actions: List<TelemetryAction>
        get() = synchronized(list) { list.toList() }

    /** An action sent by someone else on this ad's behalf (a mediation adapter) gets this ad's instance id. */
    fun onAction(action: TelemetryAction) {
        val own = if (action.params.none { it.isImplicit && it.type == TelemetrySdkParamType.AD_INSTANCE_ID && it.value != sender.instanceId }) action
        else TelemetryAction(action.type, action.timestamp, action.params.map {
            if (it.isImplicit && it.type == TelemetrySdkParamType.AD_INSTANCE_ID) it.copy(value = sender.instanceId) else it
        }, action.logLevel, action.sender)
        synchronized(list) { list.add(own) }
        Telemetry.add(own)
    }

    internal fun retain(keep: (TelemetryAction) -> Boolean) = synchronized(list) { list.retainAll(keep) }
}

/** Every action recorded in this process, and one agent per ad instance. */
object Telemetry : TelemetryActionReceiver {
    private val list = mutableListOf<TelemetryAction>()
    private val agents = WeakHashMap<Any, TelemetryAgent>()

    override val actions: List<TelemetryAction>
        get() = synchronized(list) { list.toList() }

    fun getAgent(owner: Any): TelemetryAgent = synchronized(agents) {
        agents.getOrPut(owner) { TelemetryAgent(owner.getTelemetryActionSender()) }
    }

    internal fun add(action: TelemetryAction) = synchronized(list) { list.add(action) }

    /** Keeps only the actions [keep] accepts, globally and in every agent. */
    internal fun retain(keep: (TelemetryAction) -> Boolean) {
        synchronized(list) { list.retainAll(keep) }
        synchronized(agents) { agents.values.toList() }.forEach { it.retain(keep) }
    }
}
