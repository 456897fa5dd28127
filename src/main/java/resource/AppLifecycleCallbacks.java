/*
 * A Glide Resource that wraps a Drawable. The type field picks the behaviour: 0 treats the
 * drawable as a plain drawable, and any other value treats it as a GifDrawable for class, size,
 * warm-up and recycling. The GifDrawable casts throw ClassCastException if a non-GIF drawable is
 * given with a nonzero type.
 */
package resource;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import game.tools.utils.AlertDialogWrapper;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

// Type 0 wraps a plain drawable, any other type a GifDrawable.
public final class AppLifecycleCallbacks implements Resource, Initializable {
    /**
     * 0 means a plain drawable and any other value means a GIF. This picks the branch in each
     * method.
     */
    public final int      type;
    public final Drawable drawable;

    public AppLifecycleCallbacks(Drawable drawable, int type) {
        this.type = type;
        // A null drawable fails here, at construction, rather than later inside get or getSize.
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
        // When the drawable has a constant state, each call returns a new drawable built from it,
        // so callers do not share mutable state such as bounds or alpha. Without a constant state,
        // the same instance is returned.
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
                // This estimates 4 bytes per pixel, because multiplication binds before the shift.
                // For example, 100×50 gives 5000 << 2 = 20000. An unknown size such as -1×50 gives
                // a negative result, so Math.max keeps the size at no less than 1.
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() << 2);
            default: {
                return ((GifDrawable) drawable).getSize();
            }
        }
    }

    @Override
    public void initialize() {
        // Type 1 warms up the GIF's first frame directly. Every other type checks the drawable's
        // class first, so a plain bitmap or a GIF both get their pixels prepared for drawing.
        switch (type) {
            default:
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
                }
                break;
            case 1:
                GifDrawable gif = (GifDrawable) drawable;
                gif.getFirstFrame().prepareToDraw();
        }
    }

    @Override
    public final void recycle() {
        // A plain drawable needs no cleanup. A GIF is stopped before it is recycled, so the
        // animation stops using frames that are about to be released.
        switch (type) {
            case 0:
                break;
            default:
                GifDrawable gif = (GifDrawable) drawable;
                gif.stop();
                gif.recycle();
                return;
        }
    }
}
