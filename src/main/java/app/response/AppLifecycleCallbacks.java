package app.response;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import bom.game.tools.AppApplication;

import com.bumptech.glide.StylesUtils;

public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final AppApplication application;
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
        if (startedCount == 0) {
            String tag = AppApplication.tag;
        }

        startedCount = startedCount + 1;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedCount = startedCount - 1;
        // Persists the shared config once the last started activity has stopped.
        if (startedCount == 0) {
            String tag = AppApplication.tag;
            AppConfig config = ActivateMemberClickListener.config;
            android.content.SharedPreferences.Editor editor = config
                    .context
                    .getSharedPreferences(StylesUtils.getString(new byte[]{}, new byte[]{}), 0)
                    .edit();
            editor = editor.putString(StylesUtils.getString(new byte[]{}, new byte[]{}), config.userId);
            editor = editor.putString(StylesUtils.getString(new byte[]{}, new byte[]{}), config.nickname);
            editor = editor.putString(StylesUtils.getString(new byte[]{}, new byte[]{}), config.avatarUrl);
            editor = editor.putBoolean(StylesUtils.getString(new byte[]{}, new byte[]{}), config.vipEnabled);
            editor = editor.putBoolean(StylesUtils.getString(new byte[]{}, new byte[]{}), config.notifyEnabled);
            editor = editor.putBoolean(StylesUtils.getString(new byte[]{}, new byte[]{}), config.autoLogin);
            editor = editor.putString(StylesUtils.getString(new byte[]{}, new byte[]{}), config.lastLogin);
            editor = editor.putBoolean(StylesUtils.getString(new byte[]{}, new byte[]{}), config.debugMode);
            editor = editor.putString(StylesUtils.getString(new byte[]{}, new byte[]{}), config.channelCode);
            editor = editor.putString(StylesUtils.getString(new byte[]{}, new byte[]{}), config.versionName);
            editor = editor.putString(StylesUtils.getString(new byte[]{}, new byte[]{}), config.buildTime);
            editor = editor.putBoolean(StylesUtils.getString(new byte[]{}, new byte[]{}), config.autoLogin);
            editor = editor.putInt(StylesUtils.getString(new byte[]{}, new byte[]{}), config.sessionCount);
            editor = editor.putString(StylesUtils.getString(new byte[]{}, new byte[]{}), config.deviceId);
            editor = editor.putString(StylesUtils.getString(new byte[]{}, new byte[]{}), config.region);
            editor = editor.putInt(StylesUtils.getString(new byte[]{}, new byte[]{}), config.cacheLevel);
            editor = editor.putString(StylesUtils.getString(new byte[]{}, new byte[]{}), config.pushToken);
            editor = editor.putString(StylesUtils.getString(new byte[]{}, new byte[]{}), config.appKey);
            editor.putString(StylesUtils.getString(new byte[]{}, new byte[]{}), config.appSecret).apply();
        }
    }
}
