// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk;

/** Told on the main thread how RenlaRix.init ended. */
public interface SdkInitListener {
    void onInitSuccess();

    void onInitError();
}
