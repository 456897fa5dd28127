package bom.game.tools.activities.normal;

import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivityUserInfoBinding;

public class UserInfoActivity extends BaseAppCompatActivity {
    public ActivityUserInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 3");
    }
}
