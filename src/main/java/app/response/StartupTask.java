/*
 * Runs startup in two stages chosen by mode. Mode 0 registers an asset-backed file resolver with
 * the sora TextMate FileProviderRegistry, loads two themes and the grammar definitions, then posts
 * a mode-1 task with runOnUiThread. Any non-zero mode sends the first server request through
 * activity.signer, with a ResponseCallback in mode 0. Because of this order, the request starts
 * only after themes and grammars have loaded.
 */
package app.response;

import android.content.res.AssetManager;

import bom.game.tools.MainActivity;

import com.bumptech.glide.StylesUtils;

import io.github.rosemoe.sora.langs.textmate.registry.FileProviderRegistry;
import io.github.rosemoe.sora.langs.textmate.registry.GrammarRegistry;
import io.github.rosemoe.sora.langs.textmate.registry.provider.AssetsFileResolver;
import io.github.rosemoe.sora.langs.textmate.registry.provider.FileResolver;
import io.github.rosemoe.sora.langs.textmate.registry.reader.LanguageDefinitionReader;

import java.util.List;

public final class StartupTask implements Runnable {
    public final MainActivity activity;
    
    public final int mode;
    
    public StartupTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
@Override
    public void run() {
        switch (mode) {
            case 0: {
                FileProviderRegistry registry = FileProviderRegistry.getInstance();
                final AssetManager assets = activity.getApplicationContext().getAssets();
                AssetsFileResolver assetResolver = new AssetsFileResolver(assets);
                // Locking the registry singleton serializes this addition with any other code that
                // synchronizes on the same instance.
                synchronized(registry) {
                    if (assetResolver != FileResolver.DEFAULT) {
                        registry.addFileProvider(assetResolver);
                    }
                }
                // The themes are loaded after the asset resolver is registered, so their paths can
                // be resolved through the registry's providers. The second call passes true, the
                // first false.
                MainActivity.loadTheme(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), false);
                MainActivity.loadTheme(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), true);
                GrammarRegistry grammarRegistry = GrammarRegistry.getInstance();
                // The language definition file is read through the same registered providers. Its
                // entries are handed to the singleton GrammarRegistry.
                List entries = LanguageDefinitionReader.read(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                grammarRegistry.loadGrammars(entries);
                // Stage 0 ends by scheduling a new mode-1 task on the UI thread rather than
                // issuing the request from this thread.
                activity.runOnUiThread(new StartupTask(activity, 1));
                break;
            }
            default: {
                // This mode does no asset work. It only starts the network request whose reply
                // drives the rest of startup.
                activity.signer.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ResponseCallback(activity, 0));
                break;
            }

        }
    }

}
