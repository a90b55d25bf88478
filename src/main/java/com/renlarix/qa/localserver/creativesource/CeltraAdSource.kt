package com.renlarix.qa.localserver.creativesource

import android.content.Context

class CeltraAdSource: CreativeAdSource {
    override val prefixCharacter: String
        get() = "c"

    override fun getAdMarkup(context: Context, id: String): String {
        val tag = buildTag(id)
        return processAdMarkup(tag)
    }

    /**
     * The placement id is interpolated into the script URL unencoded, so it must already be
     * URL-safe.
     */
    private fun buildTag(placementId: String): String {
        // The data URI is not a decodable PNG, so the image fails and its onerror runs the loader
        // inline. '&amp;' decodes to '&' inside the attribute. celtraScriptIndex gives each tag on
        // a page a distinct script id, and hostPageLoadId is shared by them.
        return """        <script src="mraid.js"></script>
        <div class="celtra-ad-v3">
            <img src="data:image/png,celtra" style="display: none" onerror="
                (function(img) {
                    var params = {'clickUrl':'','clickEvent':'advertiser','externalAdServer':'Custom','tagVersion':'html-standard-7'};
                    var req = document.createElement('script');
                    req.id = params.scriptId = 'celtra-script-' + (window.celtraScriptIndex = (window.celtraScriptIndex||0)+1);
                    params.clientTimestamp = new Date/1000;
                    params.clientTimeZoneOffsetInMinutes = new Date().getTimezoneOffset();
                    params.hostPageLoadId=window.celtraHostPageLoadId=window.celtraHostPageLoadId||(Math.random()+'').slice(2);
                    var qs = '';
                    for (var k in params) {
                        qs += '&amp;' + encodeURIComponent(k) + '=' + encodeURIComponent(params[k]);
                    }
                    var src = 'https://ads.celtra.com/${placementId}/mraid-ad.js?' + qs;
                    req.src = src;
                    img.parentNode.insertBefore(req, img.nextSibling);
                })(this);
            "/>
        </div>
"""
    }
}
