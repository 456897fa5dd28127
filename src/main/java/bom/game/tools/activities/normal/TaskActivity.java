package bom.game.tools.activities.normal;

import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivityTaskBinding;

import com.bumptech.glide.u6e6u6d6u6e0_2;

public class TaskActivity extends BaseAppCompatActivity {
    public static final int REQUEST_ID = 0;
    public static final String EXTRA_ID = u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{});
    public static final String EXTRA_PACKAGE = u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{});
    public ActivityTaskBinding views;
    public String targetPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 3");
    }
}
