// Stand-in for the Leadbolt AppTracker SDK: no network, no screens. A module cached under a name
// is ready under that name; loading a ready module writes one log line and uses it up.
package com.apptracker.android.track;

import android.content.Context;
import android.util.Log;

import com.apptracker.android.listener.AppModuleListener;

import java.util.HashSet;
import java.util.Set;

public class AppTracker {
    private static final Set<String> cached = new HashSet<>();
    private static AppModuleListener listener;
    private static String apiKey;

    public static void setModuleListener(AppModuleListener moduleListener) {
        listener = moduleListener;
    }

    public static void startSession(Context context, String key, boolean autoCache) {
        apiKey = key;
    }

    public static void loadModuleToCache(Context context, String module) {
        cached.add(module);
        listener.onModuleCached(module);
    }

    public static boolean isAdReady(String module) {
        return cached.contains(module);
    }

    public static void loadModule(Context context, String module) {
        if (cached.remove(module)) {
            Log.i("AppTracker", "show " + apiKey + " " + module);
        }
    }
}
