/*
 * On click, stores iconIndex in the service and its preferences, shows that icon in both the
 * compass image and the panel icon, then calls refresh so the compass picks up the change.
 */
package compass;

import static com.bumptech.glide.StylesUtils.hiddenString;
import static com.bumptech.glide.CompassIcons.icons;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import bom.game.tools.service.CompassService;

/**
 * A preset of the settings panel: shows its icon on the compass and the panel and keeps it.
 * Kind 0 is a saved preset, 1 a built-in one.
 */
public final class PresetClickListener implements View.OnClickListener {
    public final CompassService service;
    public final int iconIndex;
    public final int kind;

    public PresetClickListener(CompassService service, int iconIndex, int kind) {
        this.service = service;
        this.iconIndex = iconIndex;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        service.iconIndex = iconIndex;
        service.editor.putInt(hiddenString(new byte[0], new byte[0]), iconIndex).apply();
        show(service.compassBinding.compassImage);
        show(service.setBinding.compassIcon);
        service.refresh();
    }

    private void show(ImageView image) {
        // iconIndex must be a valid index into icons(); otherwise this throws an
        // ArrayIndexOutOfBoundsException.
        image.setImageResource(icons()[iconIndex]);
        // Only icons 0 through 21 receive the service tint, while higher indices keep their own
        // colours; the tinted drawable is set back so the view shows it.
        if (iconIndex <= 21) {
            Drawable icon = image.getDrawable();
            DrawableCompat.setTint(icon, service.tint);
            image.setImageDrawable(icon);
        }
    }
}
