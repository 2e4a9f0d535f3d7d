// Stand-in for the Leadbolt AppTracker SDK: the callbacks of a module.
package com.apptracker.android.listener;

public interface AppModuleListener {
    void onModuleLoaded(String module);

    void onModuleFailed(String module, String message, boolean cached);

    void onModuleCached(String module);

    void onModuleClosed(String module, boolean cached);

    void onModuleClicked(String module);
}
