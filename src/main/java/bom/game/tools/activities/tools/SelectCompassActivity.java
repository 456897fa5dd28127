package bom.game.tools.activities.tools;

import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;

public class SelectCompassActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 7");
    }
}
