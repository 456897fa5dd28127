package bom.game.tools.activities.normal;

import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;

public class AboutActivity extends BaseAppCompatActivity {
    public static final int DEFAULT_ID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 4");
    }
}
