package bom.game.tools.activities.games;

import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;

public class PubgActivity extends BaseAppCompatActivity {
    public static final int FLAG = 0;
    public String playerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 5");
    }

    public void setBusy(boolean apply) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void pickFile(String playerId) {
        throw new UnsupportedOperationException("issue 5");
    }
}
