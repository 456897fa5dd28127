package bom.game.tools;

import android.app.Application;

import com.bumptech.glide.u6e6u6d6u6e0_2;
import com.tencent.mmkv.MMKV;

import app.response.AboutInfoHolder;
import app.response.AppLifecycleCallbacks;

public class AppApplication extends Application {
    public static String tag = u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{});

    @Override
    public void onCreate() {
        super.onCreate();
        AboutInfoHolder.config.context = this;
        MMKV.initialize(this);
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
    }
}
