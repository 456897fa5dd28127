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
    public final MainActivity mainActivity;
    
    public final int mode;
    
    public StartupTask(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.mainActivity = mainActivity;
    }
    
@Override
    public void run() {
        switch (mode) {
            case 0: {
                final var activity = mainActivity;
                FileProviderRegistry registry = FileProviderRegistry.getInstance();
                final AssetManager assets = activity.getApplicationContext().getAssets();
                AssetsFileResolver ASSET_SOURCE = new AssetsFileResolver(assets);
                synchronized(registry) {
                    if (ASSET_SOURCE != FileResolver.DEFAULT) {
                        registry.addFileProvider(ASSET_SOURCE);
                    }
                }
                MainActivity.setFlag(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), false);
                MainActivity.setFlag(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), true);
                GrammarRegistry GRAMMAR_LOADER = GrammarRegistry.getInstance();
                List entries = LanguageDefinitionReader.read(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                List grammars = GRAMMAR_LOADER.loadGrammars(entries);
                mainActivity.runOnUiThread(new StartupTask(activity, 1));
                break;
            }
            default: {
                final var activity = mainActivity;
                activity.signer.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ResponseCallback(mainActivity, 0));
                break;
            }

        }
    }

}
