/*
 * Pairs the HTTP status to return with an optional bid payload.
 */
package com.renlarix.qa.localserver

import fi.iki.elonen.NanoHTTPD

data class AdResponse(val statusCode: NanoHTTPD.Response.Status, val bidResponse: BidResponse? = null)
