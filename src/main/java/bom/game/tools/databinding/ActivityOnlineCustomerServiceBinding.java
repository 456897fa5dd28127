/*
 * Holds direct references to the views of the online customer service screen, so callers reach
 * them without repeated lookups. The static inflate builds the view tree once, finds each child by
 * id and hands them all to the constructor. getRoot returns the LinearLayout at the top of that
 * tree, which the caller has to attach itself.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityOnlineCustomerServiceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final RecyclerView messageList;
    public final EditText inputEdit;
    public final MaterialButton sendButton;
    public final ProgressBar progress;

    public ActivityOnlineCustomerServiceBinding(LinearLayout rootView, MaterialToolbar toolbar, RecyclerView messageList, EditText inputEdit, MaterialButton sendButton, ProgressBar progress) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.messageList = messageList;
        this.inputEdit = inputEdit;
        this.sendButton = sendButton;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOnlineCustomerServiceBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, unattached and
        // without layout params from any parent.
        View root = inflater.inflate(R.layout.activity_online_customer_service, null, false);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout. An id
        // that the layout lacks leaves its field null instead of failing here.
        return new ActivityOnlineCustomerServiceBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.message_list), root.findViewById(R.id.input_edit), root.findViewById(R.id.send_button), root.findViewById(R.id.progress));
    }
}
