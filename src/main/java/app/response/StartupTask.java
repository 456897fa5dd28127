package app.response;

import android.content.res.AssetManager;

import bom.game.tools.MainActivity;

import com.bumptech.glide.u6e6u6d6u6e0_2;
import com.google.android.material.color.utilities.u6e6u6d6u6eb;

import app.grammar.GrammarLoader;
import grammar.GrammarRegistry;
import source.AssetSource;
import source.AssetSourceHolder;
import definition.GrammarEntry;
import io.github.rosemoe.sora.langs.textmate.registry.reader.u6e6u6d6u6ec_2;

import java.util.List;
import java.util.stream.Collectors;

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
                GrammarRegistry registry = GrammarRegistry.getInstance();
                final AssetManager assets = activity.getApplicationContext().getAssets();
                AssetSource ASSET_SOURCE = new AssetSource();
                ASSET_SOURCE.assets = assets;
                synchronized(registry) {
                    if (ASSET_SOURCE != AssetSourceHolder.INSTANCE) {
                        registry.assetSources.add(ASSET_SOURCE);
                    }
                }
                MainActivity.setFlag(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), false);
                MainActivity.setFlag(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), true);
                GrammarLoader GRAMMAR_LOADER = GrammarLoader.getInstance();
                List entries = u6e6u6d6u6ec_2.ۦۖ۫(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                for (GrammarEntry entry : (List<GrammarEntry>) entries) {
                    GRAMMAR_LOADER.register(entry.name);
                }
                List grammars = (List) entries.stream().map(new u6e6u6d6u6eb(5, GRAMMAR_LOADER)).collect(Collectors.toList());
                mainActivity.runOnUiThread(new StartupTask(activity, 1));
                break;
            }
            default: {
                final var activity = mainActivity;
                activity.requester.request(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), new ResponseCallback(mainActivity, 0));
                break;
            }

        }
    }

}
