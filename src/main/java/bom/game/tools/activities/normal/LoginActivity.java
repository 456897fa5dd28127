package bom.game.tools.activities.normal;

import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivityLoginBinding;

public class LoginActivity extends BaseAppCompatActivity {
    public static final int STATE = 0;
    public ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 3");
    }

    public static void handleLoginSuccess(LoginActivity activity, String account, String token, String nickname, String userId, boolean verified) {
        throw new UnsupportedOperationException("issue 3");
    }
}
