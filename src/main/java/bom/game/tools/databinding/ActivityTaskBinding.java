/*
 * Binds the task screen: a toolbar, a RecyclerView list, an EditText input and a submit button.
 * inflate builds the view tree without a parent, finds the four children by id and stores them in
 * final fields. getRoot returns the LinearLayout root for the caller to display.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityTaskBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final EditText input;
    public final MaterialButton submitButton;

    public ActivityTaskBinding(LinearLayout rootView, MaterialToolbar toolbar, RecyclerView recyclerView, EditText input, MaterialButton submitButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.input = input;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTaskBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_task, null, false);
        // The arguments follow the constructor's order. The root cast and each typed lookup throw
        // ClassCastException if the layout's views change class.
        return new ActivityTaskBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.recycler_view), root.findViewById(R.id.input), root.findViewById(R.id.submit_button));
    }
}
