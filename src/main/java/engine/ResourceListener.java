/*
 * Declares the callback told when an EngineResource under a given Key is released.
 */
package engine;

import com.bumptech.glide.load.Key;

public interface ResourceListener {
    void onResourceReleased(Key key, EngineResource resource);
}
