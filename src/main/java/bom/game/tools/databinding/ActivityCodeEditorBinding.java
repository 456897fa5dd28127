/*
 * View binding for the code editor screen. It inflates R.layout.activity_code_editor and keeps the
 * toolbar, an inner layout and the CodeEditor widget in final fields.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;
import io.github.rosemoe.sora.widget.CodeEditor;

public final class ActivityCodeEditorBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final LinearLayout layout;
    public final CodeEditor editor;

    public ActivityCodeEditorBinding(LinearLayout rootView, MaterialToolbar toolbar, LinearLayout layout, CodeEditor editor) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layout = layout;
        this.editor = editor;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCodeEditorBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_code_editor, null, false);
        // A missing id gives a null field, which fails only when that field is first used.
        return new ActivityCodeEditorBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.layout), root.findViewById(R.id.editor));
    }
}
