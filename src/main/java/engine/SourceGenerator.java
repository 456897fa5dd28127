package engine;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Holds a source load's state in public fields: the load data, a helper carrying the disk cache
 * strategy, data waiting to be cached, the callback and the original key.
 */
public final class SourceGenerator {
    public ModelLoader.LoadData loadData;
    public Helper helper;
    public Object dataToCache;
    public FetcherReadyCallback cb;
    public DataCacheKey originalKey;

    public static final class Helper {
        public DiskCacheStrategy diskCacheStrategy;
    }
}
