/*
 * Gives a form body's parameters as the map's toString text, such as {a=1, b=2}.
 */
package com.renlarix.sdk.network.client

val HttpParamsPostBody.telemetryBody: String
    get() = params.toString()
