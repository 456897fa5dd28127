package bom.game.tools.activities.normal;

import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivityActivateMemberBinding;

public class ActivateMemberActivity extends BaseAppCompatActivity {
    public static final int DEFAULT_ID = 0;
    public ActivityActivateMemberBinding views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 3");
    }
}
