/*
 * Login screen with two forms sharing one layout, where codeLogin decides whether the password
 * input shows and which request submit sends. Password login, register and reset disable the
 * submit button and pass their inputs and a busy dialog to a response handler. Code login and
 * sending a code go through ImageHeaderUtils instead. handleLoginSuccess copies the result into
 * AboutInfoHolder.config and MMKV, then finishes with RESULT_OK.
 */
package bom.game.tools.activities.normal;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivityLoginBinding;
import game.tools.utils.MessageUtils;
import game.tools.utils.SignerHolder;

import com.bumptech.glide.StylesUtils;
import com.tencent.mmkv.MMKV;

import app.activity.handlers.LoginCacheHandler;
import app.activity.handlers.LoginResponseHandler;
import app.dialog.ActivityHolder;
import app.grammar.ImageHeaderUtils;
import app.handlers.RequestHolder;
import app.response.AboutInfoHolder;
import app.response.AppConfig;

/**
 * Password login (first tab) or code login (second tab); register and reset the password with a code.
 * The submit button stays disabled while a password login, register or reset request runs.
 */
public class LoginActivity extends BaseAppCompatActivity {
    public ActivityLoginBinding binding;
    /**
     * False selects the password form; only showForm sets it.
     */
    public boolean codeLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionStatusBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));
        binding.firstTab.setOnClickListener(v -> showForm(false));
        binding.secondTab.setOnClickListener(v -> showForm(true));
        binding.submitButton.setOnClickListener(v -> submit());
        // Sending a code reads only the account, and its busy dialog is created and shown at the
        // moment of the click.
        binding.sendCodeButton.setOnClickListener(v -> SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}),
                new ImageHeaderUtils(this, text(binding.accountInput), createDialog(), 3)));
        binding.registerButton.setOnClickListener(v -> sendWithCode(1));
        binding.resetButton.setOnClickListener(v -> sendWithCode(2));
        // Starts on the password form so codeLogin and the tab selection agree from the start.
        showForm(false);
    }

    private void showForm(boolean code) {
        codeLogin = code;
        // Only the password input changes between the forms; the code input stays visible on both.
        binding.passwordInput.setVisibility(code ? View.GONE : View.VISIBLE);
        binding.firstTab.setSelected(!code);
        binding.secondTab.setSelected(code);
    }

    private void submit() {
        AlertDialog dialog = createDialog();
        if (codeLogin) {
            // For code login, the account and code travel in a RequestHolder with ActivityHolder
            // mode 0, and the device id and model go along in ImageHeaderUtils mode 4.
            RequestHolder holder = new RequestHolder(new ActivityHolder(this, 0), dialog, text(binding.accountInput), text(binding.codeInput));
            SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}),
                    new ImageHeaderUtils(holder, MessageUtils.getDeviceId(this), android.os.Build.MODEL, 4));
        } else {
            // Only this branch disables submit; code login leaves the button enabled.
            binding.submitButton.setEnabled(false);
            LoginCacheHandler handler = new LoginCacheHandler();
            handler.owner = this;
            handler.value = text(binding.accountInput);
            handler.cache = text(binding.passwordInput);
            handler.dialog = dialog;
            SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), handler);
        }
    }

    /** Register (1) or reset the password (2): account, new password and the code sent. */
    private void sendWithCode(int type) {
        // Disabled while the request runs; nothing in this class enables the button again.
        binding.submitButton.setEnabled(false);
        SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new LoginResponseHandler(this,
                text(binding.accountInput), text(binding.passwordInput), text(binding.codeInput), createDialog(), type));
    }

    private static String text(android.widget.EditText input) {
        return input.getText().toString();
    }

    /** Keeps the logged-in user in the shared config and the saved login for the next start, then closes. */
    public static void handleLoginSuccess(LoginActivity activity, String account, String token, String userId, String nickname, boolean verified) {
        AppConfig config = AboutInfoHolder.config;
        // ready marks the shared config as logged in, and deviceToken receives the account rather
        // than a device value.
        config.ready = true;
        config.userId = userId;
        config.nickname = nickname;
        config.token = token;
        config.verified = verified;
        config.deviceToken = account;
        // The account, the token and a true flag are each written under their own key in the
        // default MMKV instance.
        MMKV storage = MMKV.defaultMMKV();
        storage.encode(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), account);
        storage.encode(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), token);
        storage.encode(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), true);
        // RESULT_OK tells the opening screen the login succeeded before this one closes.
        activity.setResult(RESULT_OK);
        activity.finish();
    }
}
