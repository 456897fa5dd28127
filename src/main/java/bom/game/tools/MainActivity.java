/*
 * Start-up screen: onCreate lays out the view, starts the ad SDK with a Marker callback bound to
 * this activity and runs a StartupTask on a background thread. Showing the splash ad depends on
 * shared fields: proceed shows it only once splashAd is non-null and loaded is true. showMain then
 * hands over to FrameActivity. The static helpers build a two-button retry dialog and load an
 * editor theme read through FileProviderRegistry.
 */
package bom.game.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.activities.normal.FrameActivity;
import bom.game.tools.databinding.ActivityMainBinding;
import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.RequestSigner;
import game.tools.utils.SignerHolder;
import game.tools.utils.StringSecure;

import com.bumptech.glide.StylesUtils;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.mmkv.MMKV;

import java.io.InputStream;

import org.eclipse.tm4e.core.registry.IThemeSource;

import app.response.AboutInfoHolder;
import app.response.AppConfig;
import app.response.DecodeOptions;
import app.response.DialogButtonListener;
import app.response.Marker;
import app.response.StartupTask;

import io.github.rosemoe.sora.langs.textmate.registry.FileProviderRegistry;
import io.github.rosemoe.sora.langs.textmate.registry.ThemeRegistry;

import io.github.rosemoe.sora.langs.textmate.registry.model.ThemeModel;

public class MainActivity extends BaseAppCompatActivity {

	public ActivityMainBinding binding;
	public final MMKV storage = MMKV.defaultMMKV();
	public final AppConfig config = AboutInfoHolder.config;
	public RequestSigner signer;
	public CSJSplashAd splashAd = null;
	public DecodeOptions splashListener;
	public boolean started = false;
	/**
	 * Must be true, together with a non-null splashAd, before proceed puts the ad on screen.
	 */
	public boolean loaded = false;
	public static final int DEFAULT_VALUE = 0;

	/**
	 * The message is placed between a fixed prefix and suffix; both buttons use
	 * DialogButtonListener, told apart by index 0 for negative and 1 for positive.
	 */
	public static void showRetryDialog(final MainActivity activity, String message){
		final AlertDialogWrapper dialog = new AlertDialogWrapper(activity);
		dialog.setTitle(StylesUtils.hiddenString(new byte[] {}, new byte[] {}));
		String prefix = StylesUtils.hiddenString(new byte[] {}, new byte[] {});
		String suffix = StylesUtils.hiddenString(new byte[] {}, new byte[] {});
		dialog.setMessage(new StringBuilder(prefix).append(message).append(suffix).toString());
		dialog.setNegativeButton(StylesUtils.hiddenString(new byte[] {}, new byte[] {}), new DialogButtonListener(activity, dialog, 0));
		dialog.setPositiveButton(StylesUtils.hiddenString(new byte[] {}, new byte[] {}), new DialogButtonListener(activity, dialog, 1));
		// For an activity that is finishing or destroyed, the dialog is built but never shown,
		// since a window cannot be attached to it.
		if (!activity.isFinishing() && !activity.isDestroyed()) {
			dialog.show();
		}
	}
	public static void loadTheme(String themeName, boolean dark) {
		ThemeRegistry registry = ThemeRegistry.getInstance();
		String extension = StylesUtils.hiddenString(new byte[] {}, new byte[] {});
		String prefix = StylesUtils.hiddenString(new byte[] {}, new byte[] {});
		String name = new StringBuilder().append(prefix).append(themeName).append(extension).toString();
		InputStream is = FileProviderRegistry.getInstance().tryGetInputStream(name);
		ThemeModel theme = null;
		if (is != null) {
			IThemeSource source = IThemeSource.fromInputStream(is, name, null);
			theme = new ThemeModel(source, themeName);
			theme.setDark(dark);
		}
		// Any exception from the registry is rethrown wrapped in a RuntimeException, so callers
		// need no checked handling.
		try {
			registry.loadTheme(theme);
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityMainBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setImmersionStatusBar(null);
		final String signKey = RequestSigner.KEY;
		signer = SignerHolder.INSTANCE;
		setViewTopPaddingSystemBars(binding.container);
		TTAdSdk.start(new Marker(this));
		// Start-up work runs off the main thread so that layout and the ad SDK start are not
		// blocked.
		new Thread(new StartupTask(this, 0)).start();
		StringSecure.getApiKey();
	}

	public final void proceed() {
		if (splashAd != null && loaded) {
			splashAd.setSplashAdListener(splashListener);
			View splashView = splashAd.getSplashView();
			// Existing children are cleared so the splash view is the container's only content.
			binding.container.removeAllViews();
			binding.container.addView(splashView);
			binding.label.setVisibility(View.GONE);
		}
	}

	public final void showMain() {
		// Skipped when already finishing, so a second call cannot start FrameActivity twice.
		if (!isFinishing()) {
			Intent intent = new Intent(this, FrameActivity.class);
			startActivity(intent);
			finish();
		}
	}
}
