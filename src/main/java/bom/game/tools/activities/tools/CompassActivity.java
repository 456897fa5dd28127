package bom.game.tools.activities.tools;

import android.os.Bundle;
import android.view.View;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivityCompassBinding;

public class CompassActivity extends BaseAppCompatActivity {
    public ActivityCompassBinding binding;
    public boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 7");
    }

    public void updateState(View view, boolean on) {
        throw new UnsupportedOperationException("issue 7");
    }
}
