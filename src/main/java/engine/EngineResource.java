/*
 * Declares EngineResource, whose constructor accepts a resource, two cache flags, a key and a
 * release listener but stores none of them.
 */
package engine;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public final class EngineResource {
    public EngineResource(Resource resource, boolean isMemoryCacheable, boolean isRecyclable, Key key, ResourceListener listener) {
    }
}
