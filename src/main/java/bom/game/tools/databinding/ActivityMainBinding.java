/*
 * View binding for the main screen. It inflates R.layout.activity_main and keeps a FrameLayout
 * container, a label and a status text view, each looked up once by id.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A FrameLayout used as a container, so whatever is placed in it stacks within one area of the
     * main screen.
     */
    public final FrameLayout container;
    public final TextView label;
    public final TextView statusText;

    public ActivityMainBinding(LinearLayout rootView, FrameLayout container, TextView label, TextView statusText) {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // Unlike the other screen bindings this layout has no toolbar, so only three views are
        // looked up.
        return new ActivityMainBinding((LinearLayout) root, root.findViewById(R.id.container), root.findViewById(R.id.label), root.findViewById(R.id.status_text));
    }
}
