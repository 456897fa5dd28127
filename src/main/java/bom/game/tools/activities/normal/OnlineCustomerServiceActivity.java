/*
 * Customer service chat. The send button takes the input text, swaps itself for a progress
 * indicator, and posts the text through AlertDialogWrapper mode 4, which also gets this activity
 * and through it the adapter field. Messages are shown by MessageAdapter, which starts with an
 * empty list.
 */
package bom.game.tools.activities.normal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.adapters.normal.MessageAdapter;
import bom.game.tools.databinding.ActivityOnlineCustomerServiceBinding;
import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.SignerHolder;

import com.bumptech.glide.StylesUtils;

import java.util.ArrayList;

import app.dialog.ActivityHolder;

/** Chat with the customer service: sends a message, shows it once the server took it. */
public class OnlineCustomerServiceActivity extends BaseAppCompatActivity {
    public ActivityOnlineCustomerServiceBinding binding;
    public MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnlineCustomerServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionStatusBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));
        adapter = new MessageAdapter(this, new ArrayList<>());
        binding.messageList.setLayoutManager(new LinearLayoutManager(this));
        binding.messageList.setAdapter(adapter);
        binding.sendButton.setOnClickListener(v -> send());
    }

    private void send() {
        String text = binding.inputEdit.getText().toString();
        // Empty text sends nothing and leaves the button visible.
        if (TextUtils.isEmpty(text)) return;
        // The button is hidden and the progress shown so a second send cannot start while one is
        // pending; nothing in this class restores them.
        binding.sendButton.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
        SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new AlertDialogWrapper(4, text, this));
    }
}
