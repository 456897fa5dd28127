/*
 * Holds the views of a settings window with a MaterialCardView root: eight ImageViews named
 * button0 to button7, four preset ImageViews, a compassIcon image, two SeekBars named for size and
 * alpha, and textView2. Instances come only from the constructor, and getRoot returns the card.
 */
package bom.game.tools.databinding;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class WindowCompassSetBinding implements ViewBinding {
    public final MaterialCardView rootView;
    /**
     * The buttons are declared from button3 to button7 and then from button0 to button2. The
     * constructor takes them in this same order, not in numeric order.
     */
    public final ImageView button3;
    public final ImageView button4;
    public final ImageView button5;
    public final ImageView button6;
    public final ImageView button7;
    public final ImageView button0;
    public final ImageView button1;
    public final ImageView button2;
    public final ImageView preset1;
    public final ImageView preset2;
    public final ImageView preset3;
    public final ImageView preset4;
    public final ImageView compassIcon;
    public final SeekBar sizeSeekBar;
    public final SeekBar alphaSeekBar;
    public final TextView textView2;

    /**
     * Seventeen views are passed by position, twelve of them ImageViews, so callers must match
     * this parameter order exactly. Swapped arguments still compile and bind the wrong views.
     */
    public WindowCompassSetBinding(MaterialCardView rootView, ImageView button3, ImageView button4, ImageView button5, ImageView button6, ImageView button7, ImageView button0, ImageView button1, ImageView button2, ImageView preset1, ImageView preset2, ImageView preset3, ImageView preset4, ImageView compassIcon, SeekBar sizeSeekBar, SeekBar alphaSeekBar, TextView textView2) {
        this.rootView = rootView;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.preset1 = preset1;
        this.preset2 = preset2;
        this.preset3 = preset3;
        this.preset4 = preset4;
        this.compassIcon = compassIcon;
        this.sizeSeekBar = sizeSeekBar;
        this.alphaSeekBar = alphaSeekBar;
        this.textView2 = textView2;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
