/*
 * Refers weakly to an EngineResource while holding its key, cacheable flag and resource strongly,
 * so these stay readable after the referent is collected.
 */
package engine;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceWeakReference extends WeakReference<EngineResource> {
    public final Key key;
    public boolean isCacheable;
    public Resource resource;

    public ResourceWeakReference(Key key, EngineResource referent, ReferenceQueue<? super EngineResource> queue) {
        // Giving the queue means this reference is enqueued once its EngineResource is cleared,
        // which lets a poller find the key.
        super(referent, queue);
        this.key = key;
    }
}
