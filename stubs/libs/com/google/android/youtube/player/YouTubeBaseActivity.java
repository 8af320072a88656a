// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar, not served here): the base
// activity of screens that hold a YouTubePlayerView (not the real library; only the members this app calls).
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
