/*
 * Defines a button whose click always shares SDK logs through Context.shareSdkLogs. Each
 * constructor installs this listener through super.setOnClickListener, because the overridden
 * setOnClickListener drops every listener passed to it. The listener reads logLevel, cachedActions
 * and popupTitle when the click happens, so changes made after construction apply to the next
 * share.
 */
package com.renlarix.qa.ui.share

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.renlarix.sdk.telemetry.LogLevel
import com.renlarix.sdk.telemetry.TelemetryAction

class ShareLogsButton : AppCompatButton {
    constructor(context: Context) : super(context) {
        super.setOnClickListener {
            this.context.shareSdkLogs(
                logLevel,
                cachedActions,
                popupTitle
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        super.setOnClickListener {
            this.context.shareSdkLogs(
                logLevel,
                cachedActions,
                popupTitle
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        super.setOnClickListener {
            this.context.shareSdkLogs(
                logLevel,
                cachedActions,
                popupTitle
            )
        }
    }

    /**
     * Defaults to INFO, while shareSdkLogs itself defaults to DEBUG when called directly.
     */
    var logLevel: LogLevel = LogLevel.INFO

    var popupTitle: String? = null

    /**
     * When null, shareSdkLogs builds no action receiver and passes a null actions factory to
     * TelemetryLogger.
     */
    var cachedActions: List<TelemetryAction>? = null

    // The click action is fixed to sharing logs; external listeners are ignored.
    override fun setOnClickListener(l: View.OnClickListener?) {
    }
}
