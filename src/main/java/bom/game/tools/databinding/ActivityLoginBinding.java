/*
 * View binding for the login screen. It inflates R.layout.activity_login and keeps the toolbar,
 * two tab views, the account, password and code inputs, the send-code button, a check box and the
 * submit, register and reset buttons in final fields, each found once by id.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityLoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    /**
     * The two tabs are plain TextViews. Any selection between them has to be handled by the
     * activity, since this binding only holds the views.
     */
    public final TextView firstTab;
    public final TextView secondTab;
    public final EditText accountInput;
    public final EditText passwordInput;
    public final EditText codeInput;
    public final MaterialButton sendCodeButton;
    /**
     * Typed as CheckBox rather than CompoundButton, so the layout must use a CheckBox or a
     * subclass here, or the cast throws.
     */
    public final CheckBox checkBox;
    public final MaterialButton submitButton;
    public final MaterialButton registerButton;
    public final MaterialButton resetButton;

    public ActivityLoginBinding(LinearLayout rootView, MaterialToolbar toolbar, TextView firstTab, TextView secondTab, EditText accountInput, EditText passwordInput, EditText codeInput, MaterialButton sendCodeButton, CheckBox checkBox, MaterialButton submitButton, MaterialButton registerButton, MaterialButton resetButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.sendCodeButton = sendCodeButton;
        this.checkBox = checkBox;
        this.submitButton = submitButton;
        this.registerButton = registerButton;
        this.resetButton = resetButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_login, null, false);
        // The constructor takes twelve views in a fixed order. Swapping two ids of the same type
        // here would compile and silently wire the wrong views.
        return new ActivityLoginBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.first_tab), root.findViewById(R.id.second_tab), root.findViewById(R.id.account_input), root.findViewById(R.id.password_input), root.findViewById(R.id.code_input), root.findViewById(R.id.send_code_button), root.findViewById(R.id.check_box), root.findViewById(R.id.submit_button), root.findViewById(R.id.register_button), root.findViewById(R.id.reset_button));
    }
}
