/*
 * Control panel for the compass overlay that CompassService runs. The checkbox starts the service,
 * after checking that the app may draw over other apps, or stops it. Seek-bar moves and colour
 * picks travel to the running overlay as broadcasts, and the colour is also saved to shared
 * preferences. A receiver registered for the whole life of the activity reports back to it.
 */
package bom.game.tools.activities.tools;

import static com.bumptech.glide.StylesUtils.hiddenString;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivityCompassBinding;
import bom.game.tools.service.CompassService;

import app.dialog.ActivityHolder;
import compass.ui.CompassReceiver;

/**
 * Starts and stops the compass overlay with its size and alpha, sends their changes and the chosen colour to it,
 * shows whether its settings panel is open and opens the icon choice.
 */
public class CompassActivity extends BaseAppCompatActivity {
    public ActivityCompassBinding binding;
    /**
     * Starts false and is passed to updateState in onCreate, so lockView begins disabled. The
     * field is public, so other code may change it.
     */
    public boolean menuShown;
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired, since
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     */
    public CompassReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionStatusBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));
        // Runs before any listener is set, so the panel state shown at start comes only from
        // menuShown.
        updateState(binding.lockView, menuShown);
        binding.checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (!checked) {
                stopService(new Intent(this, CompassService.class));
            } else if (!Settings.canDrawOverlays(this)) {
                // setChecked(false) calls this same listener again with checked false, which runs
                // stopService. That call has no effect when no overlay service is running.
                button.setChecked(false);
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            } else {
                // The start intent carries the bars' current progress, so the overlay starts at
                // the size and alpha the screen shows. It also carries two extra flags, both set
                // to true.
                startService(new Intent(this, CompassService.class)
                        .putExtra(hiddenString(new byte[0], new byte[0]), binding.sizeSeekBar.getProgress())
                        .putExtra(hiddenString(new byte[0], new byte[0]), binding.alphaSeekBar.getProgress())
                        .putExtra(hiddenString(new byte[0], new byte[0]), true)
                        .putExtra(hiddenString(new byte[0], new byte[0]), true));
            }
        });
        // Each bar gets its own Sender, which sends that bar's value under the matching
        // CompassService action.
        binding.sizeSeekBar.setOnSeekBarChangeListener(new Sender(CompassService.ACTION_SET_SIZE));
        binding.alphaSeekBar.setOnSeekBarChangeListener(new Sender(CompassService.ACTION_SET_ALPHA));
        // The colour comes from the text colour of the radio button just checked, so each button's
        // own text colour sets the compass tint.
        binding.colorGroup.setOnCheckedChangeListener((group, id) -> chooseColor(((TextView) group.findViewById(id)).getCurrentTextColor()));
        binding.chooseButton.setOnClickListener(v -> startActivity(new Intent(this, SelectCompassActivity.class)));
        // The receiver is given this activity and the value 1.
        receiver = new CompassReceiver(this, 1);
        IntentFilter filter = new IntentFilter();
        // The filter gets four actions, and every broadcast matching one of them goes to the
        // receiver.
        for (int i = 0; i < 4; i++) {
            filter.addAction(hiddenString(new byte[0], new byte[0]));
        }
        // With RECEIVER_NOT_EXPORTED, only broadcasts from this app reach the receiver.
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /** Keeps the compass colour where the overlay reads it at its start and sends it to the running overlay. */
    private void chooseColor(int color) {
        // apply() writes the value in the background, so the broadcast below can arrive before the
        // write reaches disk. The running overlay gets the colour from the broadcast, not from the
        // file.
        getSharedPreferences(hiddenString(new byte[0], new byte[0]), MODE_PRIVATE).edit().putInt(hiddenString(new byte[0], new byte[0]), color).apply();
        sendBroadcast(new Intent(CompassService.ACTION_SET_TINT).putExtra(hiddenString(new byte[0], new byte[0]), color));
    }

    /** Shows on the view whether the settings panel is open. */
    public void updateState(View view, boolean on) {
        // Enabled when on is true, disabled when it is false. The view's drawable states show the
        // difference.
        view.setEnabled(on);
    }

    /** Sends a seek bar's value the user set to the running overlay. */
    private final class Sender implements SeekBar.OnSeekBarChangeListener {
        /**
         * The action name, which also serves as the extra key for the value, so the receiver reads
         * the value under the same string it matched on.
         */
        private final String action;

        Sender(String action) {
            this.action = action;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only moves made by the user are sent, so setting the progress in code never
            // broadcasts a change to the overlay.
            if (fromUser) {
                sendBroadcast(new Intent(action).putExtra(action, progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
