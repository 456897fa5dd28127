/*
 * Sets up process-wide state when the app starts: the shared config gets the application context,
 * MMKV storage is initialized, and a lifecycle callback object is registered for every activity.
 */
package bom.game.tools;

import android.app.Application;

import com.bumptech.glide.StylesUtils;
import com.tencent.mmkv.MMKV;

import app.response.AboutInfoHolder;
import app.response.AppLifecycleCallbacks;

public class AppApplication extends Application {
    public static String tag = StylesUtils.hiddenString(new byte[]{}, new byte[]{});

    @Override
    public void onCreate() {
        super.onCreate();
        AboutInfoHolder.config.context = this;
        MMKV.initialize(this);
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
    }
}
