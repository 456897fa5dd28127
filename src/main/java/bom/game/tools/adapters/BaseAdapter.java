/*
 * Base for the app's RecyclerView adapters. It keeps the context and the item list it was given,
 * and counts items by that list. Subclasses build and bind the rows themselves.
 */
package bom.game.tools.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context mContext;
    /**
     * Kept by reference and typed without an element type, so each subclass casts the items it
     * reads. Changing the list without a notify call leaves the list view out of date.
     */
    public final List list;

    public BaseAdapter(Context context, List list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** The activity behind the context, or null when there is none. */
    public static Activity getActivity(Context context) {
        // Walks down through wrapped base contexts until one is an Activity. For example, a
        // ContextThemeWrapper around an activity returns that activity, while the application
        // context ends the walk and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
