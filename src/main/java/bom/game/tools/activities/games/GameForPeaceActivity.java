/*
 * Hosts a screen of chip groups and buttons and wires them to numbered click handlers. onCreate
 * looks up every view by id and fills the binding, then reads two intent extras and the screen's
 * highest refresh rate to set up the groups. Clicks go to GameForPeaceClickListener with codes 0
 * to 13 and to ActivityHolder, which receive this activity and so can call its public methods. If
 * the verified flag is off, the whole content area ends up disabled. Static helpers build status
 * lines after deleting or recreating a file, and showRepairDialog builds a dialog whose layout
 * depends on its message.
 */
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

/**
 * Public fields are shared with the listeners that get this activity; binding and the three name
 * fields are only valid after onCreate has run.
 */
public class GameForPeaceActivity extends BaseAppCompatActivity {
    
    /**
     * Sentinel compared against the message in showRepairDialog to pick the reduced dialog, with
     * two chips hidden and a different title suffix.
     */
    public static final String EMPTY_VALUE = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    
    /**
     * Assigned once in onCreate before anything reads it; setupGroups and showRepairDialog's
     * callers need onCreate to have completed.
     */
    public ActivityGameForPeaceBinding binding;
    
    /**
     * Read from an intent extra; shown as the toolbar subtitle, passed to
     * MessageUtils.updateGroups and forwarded to IPadSuperWideAngleActivity.
     */
    public String subtitle;

    /**
     * Given the same string as subtitle in onCreate.
     */
    public String gameName;

    /**
     * Also given the same string as subtitle in onCreate.
     */
    public String playerId;

    public String pendingTarget;
    
    /** Deletes the file at the path if present, then creates it again, and returns a status line. */
    public static String formatLabel(String label, String path) {
        StringBuilder builder = new StringBuilder();
        // The object from ListenerRegistry.of is used only through exists, delete and create.
        ListenerRegistry file = ListenerRegistry.of(path);
        builder.append(label);
        builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        // Because of short-circuit evaluation, delete is tried only when the file exists. A failed
        // delete ends with the failure text and no create. A missing file, or one that was
        // deleted, falls through to create.
        if (file.exists() && !file.delete()) {
            builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        } else if (file.create()) {
            builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        }
        // A closing fragment is appended after whichever outcome text was chosen, so every branch
        // yields label, separator, outcome and suffix.
        return builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{})).toString();
    }
    
    /** Deletes the file at the path if present and returns a status line. */
    public static String formatLine(String label, String path) {
        StringBuilder builder = new StringBuilder();
        ListenerRegistry file = ListenerRegistry.of(path);
        builder.append(label);
        builder.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        // Same check as formatLabel without the recreate step. An absent file or a successful
        // delete both take the else branch and report the same outcome text.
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
        // Inflated with no parent and not attached. The root is cast to LinearLayout when the
        // binding is built, so the layout's root must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_game_for_peace, null, false);
        // Holds the id of the view currently being looked up, so a break out of the labeled block
        // can report exactly which view was missing.
        int missingId;
        bind:
        {
            missingId = R.id.button;
            // Each lookup in turn stops at the first missing view via break bind, skipping
            // straight to the exception below. Views after it are never searched.
            MaterialButton button = ViewBindings.findChildViewById(root, missingId);
            if (button == null) break bind;
            missingId = R.id.action_button1;
            Chip actionButton1 = ViewBindings.findChildViewById(root, missingId);
            if (actionButton1 == null) break bind;
            missingId = R.id.action_button2;
            Chip actionButton2 = ViewBindings.findChildViewById(root, missingId);
            if (actionButton2 == null) break bind;
            missingId = R.id.action_button3;
            Chip actionButton3 = ViewBindings.findChildViewById(root, missingId);
            if (actionButton3 == null) break bind;
            missingId = R.id.chip_group1;
            ChipGroup chipGroup1 = ViewBindings.findChildViewById(root, missingId);
            if (chipGroup1 == null) break bind;
            missingId = R.id.chip_group2;
            ChipGroup chipGroup2 = ViewBindings.findChildViewById(root, missingId);
            if (chipGroup2 == null) break bind;
            missingId = R.id.chip_group3;
            ChipGroup chipGroup3 = ViewBindings.findChildViewById(root, missingId);
            if (chipGroup3 == null) break bind;
            missingId = R.id.chip_group4;
            ChipGroup chipGroup4 = ViewBindings.findChildViewById(root, missingId);
            if (chipGroup4 == null) break bind;
            missingId = R.id.chip_group5;
            ChipGroup chipGroup5 = ViewBindings.findChildViewById(root, missingId);
            if (chipGroup5 == null) break bind;
            missingId = R.id.chip_group6;
            ChipGroup chipGroup6 = ViewBindings.findChildViewById(root, missingId);
            if (chipGroup6 == null) break bind;
            missingId = R.id.chip_group7;
            ChipGroup chipGroup7 = ViewBindings.findChildViewById(root, missingId);
            if (chipGroup7 == null) break bind;
            missingId = R.id.chip_group8;
            ChipGroup chipGroup8 = ViewBindings.findChildViewById(root, missingId);
            if (chipGroup8 == null) break bind;
            missingId = R.id.chip_group9;
            ChipGroup chipGroup9 = ViewBindings.findChildViewById(root, missingId);
            if (chipGroup9 == null) break bind;
            missingId = R.id.chip_group10;
            ChipGroup chipGroup10 = ViewBindings.findChildViewById(root, missingId);
            if (chipGroup10 == null) break bind;
            missingId = R.id.action_button4;
            Chip actionButton4 = ViewBindings.findChildViewById(root, missingId);
            if (actionButton4 == null) break bind;
            missingId = R.id.action_button5;
            Chip actionButton5 = ViewBindings.findChildViewById(root, missingId);
            if (actionButton5 == null) break bind;
            missingId = R.id.action_button6;
            Chip actionButton6 = ViewBindings.findChildViewById(root, missingId);
            if (actionButton6 == null) break bind;
            missingId = R.id.action_button7;
            Chip actionButton7 = ViewBindings.findChildViewById(root, missingId);
            if (actionButton7 == null) break bind;
            missingId = R.id.action_button8;
            Chip actionButton8 = ViewBindings.findChildViewById(root, missingId);
            if (actionButton8 == null) break bind;
            missingId = R.id.action_button9;
            Chip actionButton9 = ViewBindings.findChildViewById(root, missingId);
            if (actionButton9 == null) break bind;
            missingId = R.id.action_button10;
            Chip actionButton10 = ViewBindings.findChildViewById(root, missingId);
            if (actionButton10 == null) break bind;
            missingId = R.id.status_bar;
            LinearLayout statusBar = ViewBindings.findChildViewById(root, missingId);
            if (statusBar == null) break bind;
            missingId = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(root, missingId);
            if (contentLayout == null) break bind;
            missingId = R.id.action_button11;
            MaterialButton actionButton11 = ViewBindings.findChildViewById(root, missingId);
            if (actionButton11 == null) break bind;
            missingId = R.id.action_button12;
            MaterialButton actionButton12 = ViewBindings.findChildViewById(root, missingId);
            if (actionButton12 == null) break bind;
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(root, missingId);
            if (toolbar == null) break bind;
            missingId = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(root, missingId);
            if (confirmButton == null) break bind;
            
            // Reached only when all 27 lookups succeeded; the binding gets the root plus each view
            // in lookup order.
            binding = new ActivityGameForPeaceBinding((LinearLayout) root, button, actionButton1, actionButton2, actionButton3, chipGroup1, chipGroup2, chipGroup3, chipGroup4, chipGroup5, chipGroup6, chipGroup7, chipGroup8, chipGroup9, chipGroup10, actionButton4, actionButton5, actionButton6, actionButton7, actionButton8, actionButton9, actionButton10, statusBar, contentLayout, actionButton11, actionButton12, toolbar, confirmButton);
            setContentView(root);
            subtitle = getIntent().getStringExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            // Chained assignment: gameName, playerId and subtitle all refer to the same string, or
            // all are null if the extra was absent.
            gameName = playerId = subtitle;
            String title = getIntent().getStringExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            setImmersionStatusBar(binding.statusBar);
            binding.toolbar.setSubtitle(subtitle);
            binding.toolbar.setTitle(title);
            // Each clickable view gets a listener with its own code, 0 for toolbar navigation
            // through 13. Note that actionButton5 to actionButton12 map to 1 to 8 and button to 9,
            // so codes do not follow view numbering.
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
            // Needs binding and subtitle, so it must run after both are set; true also turns on
            // the refresh-rate limit on the third group.
            setupGroups(true);
            binding.confirmButton.setOnClickListener(new ActivityHolder(this, 1));
            // Runs after every listener and group is set up, so when the flag is off the whole
            // content tree, including views setupGroups left enabled, ends disabled.
            if (!AboutInfoHolder.config.verified)
                disableChildren(binding.contentLayout);
            return;
        }
        // Only reached after a break. getResourceName gives the full package:type/name form of the
        // missing id, which is appended to the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException(StylesUtils.hiddenString(new byte[]{}, new byte[]{}).concat(resourceName));
    }
    
    /**
     * Starts IPadSuperWideAngleActivity with subtitle as an extra; if subtitle is null, the extra
     * is put as null.
     */
    public void toIPadSuperWideAngle(View view) {
        Intent intent = new Intent(this, IPadSuperWideAngleActivity.class);
        intent.putExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), subtitle);
        startActivity(intent);
    }
    
    public final void setupGroups(boolean messages) {
        // The two arrays are parallel, ten entries each: group i is paired with text i when handed
        // to MessageUtils.updateGroups.
        ChipGroup[] groups = new ChipGroup[] {binding.chipGroup1, binding.chipGroup2, binding.chipGroup3, binding.chipGroup4, binding.chipGroup5, binding.chipGroup6, binding.chipGroup7, binding.chipGroup8, binding.chipGroup9, binding.chipGroup10};
        String[] texts = new String[] {StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{})};
        MessageUtils.updateGroups(groups, texts, subtitle, messages);
        // The flag gates only the refresh-rate step; updateGroups always runs and gets the flag
        // too.
        if (messages) {
            // The system service is cast to WindowManager only to read the default display's
            // refresh rates.
            WindowManager windowManager = (WindowManager) getSystemService(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int maxRefreshRate;
            // On Android 12 (S) and later, every supported mode is scanned and the highest rate
            // kept, truncated to int. For modes 60, 90 and 120 the result is 120. Older versions
            // read only the current display rate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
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
    
    /**
     * Depth-first: every descendant is disabled, not just direct children. The group itself keeps
     * its enabled state.
     */
    public static void disableChildren(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setEnabled(false);
            if (child instanceof ViewGroup) {
                disableChildren((ViewGroup) child);
            }
        }
    }
    
    /**
     * The start index applies only at the top level. With six chips and start 3, chips 3, 4 and 5
     * are disabled. Nested groups are disabled from index 0, and a start at or past the child
     * count does nothing.
     */
    public static void disableChildrenFrom(ViewGroup group, int startIndex) {
        for (int i = startIndex; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setEnabled(false);
            if (child instanceof ViewGroup) {
                disableChildrenFrom((ViewGroup) child, 0);
            }
        }
    }
    
    /**
     * The message must be non-null, since equals is called on it. It fills both placeholders of
     * the string resource, and for the sentinel value the second gets an extra suffix.
     */
    public final void showRepairDialog(String message) {
        DialogGameForPeaceRepairBinding dialogBinding = DialogGameForPeaceRepairBinding.inflate(getLayoutInflater());
        Spanned text = Html.fromHtml(getString(R.string.game_for_peace_repair_message, message, message.equals(EMPTY_VALUE) ? message.concat(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) : message), Html.FROM_HTML_MODE_LEGACY);
        dialogBinding.message.setText(text);
        // For the sentinel message the chips at positions 1 and 2 are hidden, so the chip group
        // needs at least three children.
        if (message.equals(EMPTY_VALUE)) {
            dialogBinding.chipGroup.getChildAt(1).setVisibility(View.GONE);
            dialogBinding.chipGroup.getChildAt(2).setVisibility(View.GONE);
        }
        // The positive listener gets the message and the dialog binding, so on click it can read
        // the dialog's chip state. The negative listener is CancelClickListener with code 3.
        new MaterialAlertDialogBuilder(this).setTitle(message.concat(message.equals(EMPTY_VALUE) ? StylesUtils.hiddenString(new byte[]{}, new byte[]{}) : StylesUtils.hiddenString(new byte[]{}, new byte[]{})))
                .setView(dialogBinding.rootView)
                .setPositiveButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ActionClickListener(this, message, dialogBinding, 0))
                .setNegativeButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new CancelClickListener(3))
                .show();
    }
    
}
