package bom.game.tools.activities.function;

import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivityIPadSuperWideAngleBinding;

public class IPadSuperWideAngleActivity extends BaseAppCompatActivity {
    public static final int CODE = 0;
    public ActivityIPadSuperWideAngleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 5");
    }
}
