/*
 * Counts the activities that are currently started across the whole application. When that count
 * falls back to zero, it copies every field of the shared AboutInfoHolder.config into a private
 * SharedPreferences file through one editor. The write only happens when no activity is left in
 * the started state, so moving between screens does not trigger it. Only the start and stop
 * callbacks hold logic, and they must arrive as balanced pairs for the count to stay correct.
 */
package app.response;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import bom.game.tools.AppApplication;

import com.bumptech.glide.StylesUtils;

public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final AppApplication application;
    /**
     * This holds the number of activities that have passed onStart but not yet onStop. It starts
     * at zero, and a value of zero means no activity is visible.
     */
    public       int            startedCount;

    public AppLifecycleCallbacks(AppApplication app) {
        application = app;
        startedCount = 0;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The check runs before the increment, so this branch is taken only for the first activity
        // to start while the count is zero.
        if (startedCount == 0) {
            String tag = AppApplication.tag;
        }

        startedCount = startedCount + 1;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // The count is decremented before the test, so zero here means the stopped activity was
        // the last one started. For example, with two activities started the count is 2: the first
        // stop leaves 1 and writes nothing, and the second stop leaves 0 and writes.
        startedCount = startedCount - 1;
        // Persists the shared config once the last started activity has stopped.
        if (startedCount == 0) {
            String tag = AppApplication.tag;
            AppConfig config = AboutInfoHolder.config;
            // Both the preferences file name and every key are hidden strings, and MODE_PRIVATE
            // keeps the file readable only by this application.
            android.content.SharedPreferences.Editor editor = config
                    .context
                    .getSharedPreferences(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE)
                    .edit();
            // Each put call returns the same editor, and reassigning it keeps the chain going.
            // Nothing is stored until apply runs at the end.
            editor = editor.putString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.userId);
            editor = editor.putString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.nickname);
            editor = editor.putString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.avatarUrl);
            editor = editor.putBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.verified);
            editor = editor.putBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.enabled);
            editor = editor.putBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.ready);
            editor = editor.putString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.lastLogin);
            editor = editor.putBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.debugMode);
            editor = editor.putString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.channelCode);
            editor = editor.putString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.appVersion);
            editor = editor.putString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.buildTime);
            editor = editor.putBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.ready);
            editor = editor.putInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.configId);
            editor = editor.putString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.deviceToken);
            editor = editor.putString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.region);
            editor = editor.putInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.cacheLevel);
            editor = editor.putString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.token);
            editor = editor.putString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.key);
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background, so this callback does not block on file I/O.
            editor.putString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), config.appSecret).apply();
        }
    }
}
