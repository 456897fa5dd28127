package resource;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import game.tools.utils.AlertDialogWrapper;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import engine.Initializable;
import engine.Resource;

import gif.Marker;

import gifdecoder.AdConfig;

import pool.BitmapPool;
import pool.ByteArrayPool;

import util.Preconditions;

// Type 0 wraps a plain drawable, any other type a GifDrawable.
public final class AppLifecycleCallbacks implements Resource, Initializable {
    public final int      type;
    public final Drawable drawable;

    public AppLifecycleCallbacks(Drawable drawable, int i) {
        this.type = i;
        Preconditions.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private void reset() {
    }

    @Override
    public final Class getResourceClass() {
        switch (type) {
            case 0:
                return drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }

    @Override
    public final Object get() {
        Drawable current = drawable;
        Drawable.ConstantState constantState = current.getConstantState();
        if (constantState != null) {
            current = constantState.newDrawable();
        }

        return current;
    }

    @Override
    public final int getSize() {
        switch (type) {
            case 0:
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() << 2);
            default: {
                Marker frameLoader = ((GifDrawable) drawable).state.frameLoader;
                AdConfig gifDecoder = frameLoader.state;
                int size = gifDecoder.buffer.limit();
                int length = gifDecoder.bytes.length;
                size += length;
                length = gifDecoder.ints.length;
                length = length << 2;
                return size + length + frameLoader.extraSize;
            }
        }
    }

    @Override
    public void initialize() {
        switch (type) {
            default:
                Drawable current = drawable;
                if (current instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) current;
                    bitmapDrawable.getBitmap().prepareToDraw();
                } else if (current instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) current;
                    gifDrawable.state.frameLoader.firstFrame.prepareToDraw();
                }
                break;
            case 1:
                GifDrawable gif = (GifDrawable) drawable;
                gif.state.frameLoader.firstFrame.prepareToDraw();
        }
    }

    @Override
    public final void recycle() {
        AlertDialogWrapper holder;
        switch (type) {
            case 0:
                break;
            default:
                GifDrawable gif = (GifDrawable) drawable;
                gif.stop();
                gif.isRecycled = true;
                Marker marker = gif.state.frameLoader;
                marker.callbacks.clear();
                if (marker.firstFrame != null) {
                    marker.bitmapPool.put(marker.firstFrame);
                    marker.firstFrame = null;
                }
                marker.running = false;
                if (marker.target != null) {
                    marker.requestManager.release(marker.target);
                    marker.target = null;
                }
                if (marker.nextTarget != null) {
                    marker.requestManager.release(marker.nextTarget);
                    marker.nextTarget = null;
                }
                if (marker.pendingTarget != null) {
                    marker.requestManager.release(marker.pendingTarget);
                    marker.pendingTarget = null;
                }
                AdConfig adConfig = marker.state;
                holder = adConfig.holder;
                adConfig.cached = null;
                if (adConfig.bytes != null) {
                    ByteArrayPool pool = (ByteArrayPool) holder.pool;
                    if (pool != null) {
                        pool.put(adConfig.bytes);
                    }
                }
                if (adConfig.ints != null) {
                    ByteArrayPool pool = (ByteArrayPool) holder.pool;
                    if (pool != null) {
                        pool.put(adConfig.ints);
                    }
                }
                if (adConfig.frameBitmap != null) {
                    ((BitmapPool) holder.entries).put(adConfig.frameBitmap);
                }
                adConfig.frameBitmap = null;
                adConfig.buffer = null;
                adConfig.decoder = null;
                if (adConfig.extraBytes != null) {
                    ByteArrayPool pool = (ByteArrayPool) holder.pool;
                    if (pool != null) {
                        pool.put(adConfig.extraBytes);
                    }
                }
                marker.recycled = true;
                return;
        }
    }
}
