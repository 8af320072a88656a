// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar, not served here): why a
// player could not be initialized (not the real library; only the members this app calls).
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    /** The YouTube app that renders the player is not installed on this host. */
    SERVICE_MISSING;

    /** Nothing the user can do here brings the YouTube app. */
    public boolean isUserRecoverableError() {
        return false;
    }

    /** A dialog that tells the user why the player can't start; requestCode is for a recovery that never exists here. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Videos can't be played: the YouTube app is not available on this device.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
