package bom.game.tools.activities.normal;

import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.adapters.normal.MessageAdapter;
import bom.game.tools.databinding.ActivityOnlineCustomerServiceBinding;

public class OnlineCustomerServiceActivity extends BaseAppCompatActivity {
    public ActivityOnlineCustomerServiceBinding binding;
    public MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("issue 4");
    }
}
