package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySensitivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextView valueView;

    public ActivitySensitivityBinding(LinearLayout rootView, MaterialToolbar toolbar, TextView valueView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.valueView = valueView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySensitivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_sensitivity, null, false);
        return new ActivitySensitivityBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.value_view));
    }
}
