package bom.game.tools.activities.function;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivitySensitivityBinding;

import com.bumptech.glide.u6e6u6d6u6e0_2;

import java.util.ArrayList;
import java.util.List;

import model.SensitivityEntry;

public class SensitivityActivity extends BaseAppCompatActivity {
    public static final String TAG = u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{});
    public ActivitySensitivityBinding binding;
    public String playerId;
    public int selectedIndex;
    public final Settings settings = new Settings();

    /** The sensitivity values of the save file, as the screen edits them. */
    public static final class Settings {
        public final List<SensitivityEntry> entries = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 5");
    }

    public static int parseValue(String text) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void applyValue(int value) {
        throw new UnsupportedOperationException("issue 5");
    }

    public boolean isSyncEnabled() {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void closeDialog(SensitivityActivity activity, AlertDialog dialog) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void cancelCheck(SensitivityActivity activity, AlertDialog dialog) {
        throw new UnsupportedOperationException("issue 5");
    }
}
