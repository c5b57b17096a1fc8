// Stand-in for the YouTube Android Player API, which no registry serves. The stand-in player never
// fails to initialise, so no result is ever handed out.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.Dialog;

public class YouTubeInitializationResult {
    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return null;
    }
}
