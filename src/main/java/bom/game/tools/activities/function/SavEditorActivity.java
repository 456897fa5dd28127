package bom.game.tools.activities.function;

import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.library.sav.file.Data.Gvas;

public class SavEditorActivity extends BaseAppCompatActivity {
    public static final int CODE = 0;
    public Gvas data;
    public String context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 5");
    }
}
