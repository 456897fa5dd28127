/*
 * Opens one or more files in a code editor. onCreate picks a dark or light TextMate theme from the
 * night-mode flag and reads the file list from the intent. It makes the first file currentFile and
 * starts a ScreenTask on a background thread, then sets font, zoom limits, color scheme and
 * language. Choosing a file in the menu changes currentFile and restarts the ScreenTask; save runs
 * a DialogTask with the dialog from createDialog.
 */
package bom.game.tools.activities.function;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.helper.widget.ScreenTask;

import bom.game.tools.R;
import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivityCodeEditorBinding;

import game.tools.utils.MessageUtils;

import com.bumptech.glide.StylesUtils;

import app.dialog.DialogTask;
import app.dialog.ActivityHolder;

import io.github.rosemoe.sora.langs.textmate.TextMateLanguage;
import io.github.rosemoe.sora.langs.textmate.TextMateColorScheme;

import io.github.rosemoe.sora.langs.textmate.registry.ThemeRegistry;

import io.github.rosemoe.sora.langs.textmate.registry.model.ThemeModel;

public class CodeEditorActivity extends BaseAppCompatActivity {

	public ActivityCodeEditorBinding binding;

	public String[] files;
	public String filePath;
	public String currentFile;
	public static final int DEFAULT_VALUE = 0;

	/**
	 * Returns the text after the last separator. When the separator is absent, lastIndexOf gives
	 * -1, so -1 + 1 = 0 and the whole path comes back. A path ending in the separator yields an
	 * empty string.
	 */
	public static String fileName(String filePath) {
		return filePath.substring(filePath.lastIndexOf(
							StylesUtils.hiddenString(new byte[] {}, new byte[] {}))  + 1);
				}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		String darkThemeName = StylesUtils.hiddenString(new byte[] {}, new byte[] {});
		String lightThemeName = StylesUtils.hiddenString(new byte[] {}, new byte[] {});
		ThemeRegistry registry = ThemeRegistry.getInstance();
		String themeName;
		if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
			themeName = darkThemeName;
		} else {
			themeName = lightThemeName;
		}
		// switch to the already registered theme of that name, otherwise resolve it first
		synchronized (registry) {
			// Lookup by file name is tried before lookup by theme name; if both miss, the registry
			// keeps whatever theme is current.
			ThemeModel theme = registry.findThemeByFileName(themeName);
			if (theme != null) {
				registry.setTheme(theme);
			} else {
				ThemeModel resolved = registry.findThemeByThemeName(themeName);
				if (resolved != null) {
					registry.setTheme(resolved);
				}
			}
		}

		// The binding is inflated before the intent checks, so onDestroy can release
		// binding.editor even when the activity finishes early.
		binding = ActivityCodeEditorBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		filePath = getIntent().getStringExtra(StylesUtils.hiddenString(new byte[] {}, new byte[] {}));

		setSupportActionBar(binding.toolbar);
		setImmersionStatusBar(binding.layout);

		binding.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));

		String filePaths = getIntent().getStringExtra(StylesUtils.hiddenString(new byte[] {}, new byte[] {}));
		// A missing or empty file list closes the screen, since files and currentFile cannot be
		// set.
		if (filePaths == null) {
			finish();
			return;
		}
		if (filePaths.isEmpty()) {
			finish();
			return;
		}
		files = filePaths.split(StylesUtils.hiddenString(new byte[] {}, new byte[] {}));
		currentFile = files[0];
		new Thread(new ScreenTask(6, this)).start();
		Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), StylesUtils.hiddenString(new byte[] {}, new byte[] {}));
		binding.editor.setTypefaceText(typeface);
		float minTextSize = 10;
		float maxTextSize = 26;
		// Both bounds are converted from sp to pixels with the display metrics; at a scaled
		// density of 2.0, 10 sp becomes 20 px and 26 sp becomes 52 px, which passes both checks
		// below.
		float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize, getResources().getDisplayMetrics());
		float maxSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxTextSize, getResources().getDisplayMetrics());
		if (minSize > maxSize) {
			throw new IllegalArgumentException("min size can not be bigger than max size");
		}
		if (minSize < 2.0F) {
			throw new IllegalArgumentException("min size must be at least 2px");
		}
		binding.editor.setScaleTextSizes(minSize, maxSize);

		binding.editor.setTextSize(10);

		// If building the color scheme fails, the language step is skipped too, and the error text
		// is shown instead of crashing.
		try {
			binding.editor.setColorScheme(TextMateColorScheme.create(
												registry,
													registry.getCurrentThemeModel()
												)
									);
			TextMateLanguage language = TextMateLanguage.create(StylesUtils.hiddenString(new byte[] {}, new byte[] {}), true);
			binding.editor.setEditorLanguage(language);
		} catch (Exception e) {
			MessageUtils.showMessage(this, e.getMessage());
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 0, StylesUtils.hiddenString(new byte[] {}, new byte[] {})).setIcon(R.drawable.undo).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add(0, 2, 1, StylesUtils.hiddenString(new byte[] {}, new byte[] {})).setIcon(R.drawable.redo).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add(0, 3, 2, StylesUtils.hiddenString(new byte[] {}, new byte[] {})).setIcon(R.drawable.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		SubMenu subMenu = menu.addSubMenu(0, 4, 3, StylesUtils.hiddenString(new byte[] {}, new byte[] {}));
		// Each file becomes an entry in group 7 whose order is its index into files; its id i + 1
		// overlaps the top-level ids, so selection is decided by group and order.
		for (int i = 0; i < files.length; i ++) {
			subMenu.add(7, i + 1, i, fileName(files[i]));
		}
		menu.add(0, 6, 4, StylesUtils.hiddenString(new byte[] {}, new byte[] {})).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return true;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		binding.editor.release();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Orders follow onCreateOptionsMenu: 0 undo, 1 redo, 2 save, 4 the last top-level item;
		// order 3 is the file submenu and does nothing here.
		if (item.getGroupId() == 0) {
			if (item.getOrder() == 0) {
				binding.editor.undo();
			} else if (item.getOrder() == 1) {
				binding.editor.redo();
			} else if (item.getOrder() == 2) {
				AlertDialog dialog = createDialog();
				new Thread(new DialogTask(this, dialog, 0)).start();
			} else if (item.getOrder() == 4) {
				new Thread(new ScreenTask(6, this)).start();
			} 
		} else if (item.getGroupId() == 7) {
			// Picking the submenu entry with order 2 sets currentFile to files[2] and restarts the
			// ScreenTask.
			currentFile = files[item.getOrder()];
			new Thread(new ScreenTask(6, this)).start();
		}
		return super.onOptionsItemSelected(item);
	}
}
