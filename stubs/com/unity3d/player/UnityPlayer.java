// Stand-in for Unity's UnityPlayer (a whole engine, not rebuilt): only the activity the player runs in.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
