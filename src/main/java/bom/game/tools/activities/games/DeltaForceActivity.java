package bom.game.tools.activities.games;

import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;

public class DeltaForceActivity extends BaseAppCompatActivity {
    public static final int CODE = 0;
    public String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 5");
    }

    public void openPath(String path) {
        throw new UnsupportedOperationException("issue 5");
    }
}
