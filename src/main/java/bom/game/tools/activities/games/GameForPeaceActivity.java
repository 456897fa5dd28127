package bom.game.tools.activities.games;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import bom.game.tools.R;
import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.activities.function.IPadSuperWideAngleActivity;
import bom.game.tools.databinding.ActivityGameForPeaceBinding;
import bom.game.tools.databinding.DialogGameForPeaceRepairBinding;
import game.tools.utils.MessageUtils;

import com.bumptech.glide.StylesUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dialog.ActivityHolder;
import app.dialog.CancelClickListener;

import storage.ListenerRegistry;

import app.game.dialogs.GameForPeaceClickListener;
import app.game.dialogs.ActionClickListener;

import app.response.AboutInfoHolder;

public class GameForPeaceActivity extends BaseAppCompatActivity {
    
    public static final String EMPTY_VALUE = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    
    public ActivityGameForPeaceBinding binding;
    
    public String subtitle;

    public String gameName;

    public String playerId;

    public String pendingTarget;
    
    /** Deletes the file at the path if present, then creates it again, and returns a status line. */
    public static String formatLabel(String label, String path) {
        StringBuilder builder = new StringBuilder();
        ListenerRegistry file = ListenerRegistry.of(path);
        builder.append(label);
        builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        if (file.exists() && !file.delete()) {
            builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        } else if (file.create()) {
            builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        }
        return builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{})).toString();
    }
    
    /** Deletes the file at the path if present and returns a status line. */
    public static String formatLine(String label, String path) {
        StringBuilder builder = new StringBuilder();
        ListenerRegistry file = ListenerRegistry.of(path);
        builder.append(label);
        builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        if (file.exists() && !file.delete()) {
            builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        }
        return builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{})).toString();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131427363, null, false);
        int missingId;
        bind:
        {
            missingId = 2131230828;
            MaterialButton button = ViewBindings.findChildViewById(root, missingId);
            if (button == null) break bind;
            missingId = 2131230847;
            Chip chip1 = ViewBindings.findChildViewById(root, missingId);
            if (chip1 == null) break bind;
            missingId = 2131230848;
            Chip chip2 = ViewBindings.findChildViewById(root, missingId);
            if (chip2 == null) break bind;
            missingId = 2131230849;
            Chip chip3 = ViewBindings.findChildViewById(root, missingId);
            if (chip3 == null) break bind;
            missingId = 2131230851;
            ChipGroup group1 = ViewBindings.findChildViewById(root, missingId);
            if (group1 == null) break bind;
            missingId = 2131230852;
            ChipGroup group2 = ViewBindings.findChildViewById(root, missingId);
            if (group2 == null) break bind;
            missingId = 2131230854;
            ChipGroup group3 = ViewBindings.findChildViewById(root, missingId);
            if (group3 == null) break bind;
            missingId = 2131230855;
            ChipGroup group4 = ViewBindings.findChildViewById(root, missingId);
            if (group4 == null) break bind;
            missingId = 2131230856;
            ChipGroup group5 = ViewBindings.findChildViewById(root, missingId);
            if (group5 == null) break bind;
            missingId = 2131230857;
            ChipGroup group6 = ViewBindings.findChildViewById(root, missingId);
            if (group6 == null) break bind;
            missingId = 2131230858;
            ChipGroup group7 = ViewBindings.findChildViewById(root, missingId);
            if (group7 == null) break bind;
            missingId = 2131230859;
            ChipGroup group8 = ViewBindings.findChildViewById(root, missingId);
            if (group8 == null) break bind;
            missingId = 2131230860;
            ChipGroup group9 = ViewBindings.findChildViewById(root, missingId);
            if (group9 == null) break bind;
            missingId = 2131230861;
            ChipGroup group10 = ViewBindings.findChildViewById(root, missingId);
            if (group10 == null) break bind;
            missingId = 2131230862;
            Chip chip4 = ViewBindings.findChildViewById(root, missingId);
            if (chip4 == null) break bind;
            missingId = 2131230863;
            Chip chip5 = ViewBindings.findChildViewById(root, missingId);
            if (chip5 == null) break bind;
            missingId = 2131230864;
            Chip chip6 = ViewBindings.findChildViewById(root, missingId);
            if (chip6 == null) break bind;
            missingId = 2131230865;
            Chip chip7 = ViewBindings.findChildViewById(root, missingId);
            if (chip7 == null) break bind;
            missingId = 2131230866;
            Chip chip8 = ViewBindings.findChildViewById(root, missingId);
            if (chip8 == null) break bind;
            missingId = 2131230867;
            Chip chip9 = ViewBindings.findChildViewById(root, missingId);
            if (chip9 == null) break bind;
            missingId = 2131230868;
            Chip chip10 = ViewBindings.findChildViewById(root, missingId);
            if (chip10 == null) break bind;
            missingId = 2131231011;
            LinearLayout layout1 = ViewBindings.findChildViewById(root, missingId);
            if (layout1 == null) break bind;
            missingId = 2131231061;
            LinearLayout layout2 = ViewBindings.findChildViewById(root, missingId);
            if (layout2 == null) break bind;
            missingId = 2131231134;
            MaterialButton button2 = ViewBindings.findChildViewById(root, missingId);
            if (button2 == null) break bind;
            missingId = 2131231136;
            MaterialButton button3 = ViewBindings.findChildViewById(root, missingId);
            if (button3 == null) break bind;
            missingId = 2131231393;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(root, missingId);
            if (toolbar == null) break bind;
            missingId = 2131231436;
            TextView textView = ViewBindings.findChildViewById(root, missingId);
            if (textView == null) break bind;
            
            binding = new ActivityGameForPeaceBinding((LinearLayout) root, button, chip1, chip2, chip3, group1, group2, group3, group4, group5, group6, group7, group8, group9, group10, chip4, chip5, chip6, chip7, chip8, chip9, chip10, layout1, layout2, button2, button3, toolbar, textView);
            setContentView(root);
            subtitle = getIntent().getStringExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            gameName = playerId = subtitle;
            String title = getIntent().getStringExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            setImmersionStatusBar(binding.statusBar);
            binding.toolbar.setSubtitle(subtitle);
            binding.toolbar.setTitle(title);
            binding.toolbar.setNavigationOnClickListener(new GameForPeaceClickListener(this, 0));
            binding.button.setOnClickListener(new GameForPeaceClickListener(this, 9));
            binding.actionButton1.setOnClickListener(new GameForPeaceClickListener(this, 10));
            binding.actionButton2.setOnClickListener(new GameForPeaceClickListener(this, 11));
            binding.actionButton3.setOnClickListener(new GameForPeaceClickListener(this, 12));
            binding.actionButton4.setOnClickListener(new GameForPeaceClickListener(this, 13));
            binding.actionButton5.setOnClickListener(new GameForPeaceClickListener(this, 1));
            binding.actionButton6.setOnClickListener(new GameForPeaceClickListener(this, 2));
            binding.actionButton7.setOnClickListener(new GameForPeaceClickListener(this, 3));
            binding.actionButton8.setOnClickListener(new GameForPeaceClickListener(this, 4));
            binding.actionButton9.setOnClickListener(new GameForPeaceClickListener(this, 5));
            binding.actionButton10.setOnClickListener(new GameForPeaceClickListener(this, 6));
            binding.actionButton11.setOnClickListener(new GameForPeaceClickListener(this, 7));
            binding.actionButton12.setOnClickListener(new GameForPeaceClickListener(this, 8));
            setupGroups(true);
            binding.confirmButton.setOnClickListener(new ActivityHolder(this, 1));
            if (!AboutInfoHolder.config.verified)
                disableChildren(binding.contentLayout);
            return;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException(StylesUtils.hiddenString(new byte[]{}, new byte[]{}).concat(resourceName));
    }
    
    public void toIPadSuperWideAngle(View view) {
        Intent intent = new Intent(this, IPadSuperWideAngleActivity.class);
        intent.putExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), subtitle);
        startActivity(intent);
    }
    
    public final void setupGroups(boolean messages) {
        ChipGroup[] groups = new ChipGroup[] {binding.chipGroup1, binding.chipGroup2, binding.chipGroup3, binding.chipGroup4, binding.chipGroup5, binding.chipGroup6, binding.chipGroup7, binding.chipGroup8, binding.chipGroup9, binding.chipGroup10};
        String[] texts = new String[] {StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{})};
        MessageUtils.updateGroups(groups, texts, subtitle, messages);
        if (messages) {
            WindowManager wm = (WindowManager) getSystemService(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();
            int maxRefreshRate;
            if (Build.VERSION.SDK_INT >= 31) {
                maxRefreshRate = 0;
                Display.Mode[] modes = display.getSupportedModes();
                for (Display.Mode mode : modes) {
                    float refreshRate = mode.getRefreshRate();
                    if (refreshRate > maxRefreshRate)   maxRefreshRate = (int) refreshRate;
                }
            } else {
                maxRefreshRate = (int) display.getRefreshRate();
            }
            // Disable the third group's options from an index that depends on the highest refresh rate
            if (maxRefreshRate <= 120)  disableChildrenFrom(binding.chipGroup3, 3); else if (maxRefreshRate <= 144)   disableChildrenFrom(binding.chipGroup3, 4); else if (maxRefreshRate <= 165)   disableChildrenFrom(binding.chipGroup3, 5);
        }
    }
    
    public static void disableChildren(ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(false);
            if (child instanceof ViewGroup) {
                disableChildren((ViewGroup) child);
            }
        }
    }
    
    public static void disableChildrenFrom(ViewGroup vg, int startIndex) {
        for (int i = startIndex; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(false);
            if (child instanceof ViewGroup) {
                disableChildrenFrom((ViewGroup) child, 0);
            }
        }
    }
    
    public final void showRepairDialog(String message) {
        DialogGameForPeaceRepairBinding dialogBinding = DialogGameForPeaceRepairBinding.inflate(getLayoutInflater());
        Spanned text = Html.fromHtml(getString(R.string.game_for_peace_repair_message, message, message.equals(EMPTY_VALUE) ? message.concat(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) : message), Html.FROM_HTML_MODE_LEGACY);
        dialogBinding.message.setText(text);
        if (message.equals(EMPTY_VALUE)) {
            dialogBinding.chipGroup.getChildAt(1).setVisibility(View.GONE);
            dialogBinding.chipGroup.getChildAt(2).setVisibility(View.GONE);
        }
        new MaterialAlertDialogBuilder(this).setTitle(message.concat(message.equals(EMPTY_VALUE) ? StylesUtils.hiddenString(new byte[]{}, new byte[]{}) : StylesUtils.hiddenString(new byte[]{}, new byte[]{})))
                .setView(dialogBinding.rootView)
                .setPositiveButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ActionClickListener(this, message, dialogBinding, 0))
                .setNegativeButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new CancelClickListener(3))
                .show();
    }
    
}
