package bom.game.tools.activities.normal;

import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;

public class FrameActivity extends BaseAppCompatActivity {
    public static final int CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 4");
    }

    /** Opens the game at that position of the games list. */
    public void openGame(int position) {
        throw new UnsupportedOperationException("issue 4");
    }
}
