package compass.ui;

import static com.bumptech.glide.StylesUtils.hiddenString;
import static com.bumptech.glide.CompassIcons.icons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import bom.game.tools.activities.tools.CompassActivity;
import bom.game.tools.service.CompassService;

public final class CompassReceiver extends BroadcastReceiver {
    // 0: receiver of the CompassService, otherwise of the CompassActivity
    public final int type;
    public final ContextWrapper target;

    public CompassReceiver(ContextWrapper target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                CompassService service = (CompassService)this.target;
                if (CompassService.ACTION_BROADCAST_ON.equals(intent.getAction())) {
                    service.broadcastChanges = true;
                } else if (CompassService.ACTION_SHOW_COMPASS.equals(intent.getAction())) {
                    service.windowManager.addView(service.compassLayout, service.compassParams);
                    service.compassAdded = true;
                    service.notifyChanged();
                } else if (CompassService.ACTION_HIDE_COMPASS.equals(intent.getAction())) {
                    service.windowManager.removeView(service.compassLayout);
                    service.compassAdded = false;
                    service.notifyChanged();
                } else if (CompassService.ACTION_SHOW_MENU.equals(intent.getAction())) {
                    service.setMenuShown(true);
                    service.refresh();
                    service.notifyChanged();
                } else if (CompassService.ACTION_HIDE_MENU.equals(intent.getAction())) {
                    service.setMenuShown(false);
                    service.refresh();
                    service.notifyChanged();
                } else if (CompassService.ACTION_CLOSE.equals(intent.getAction())) {
                    service.stopService(new Intent(service, CompassService.class));
                } else if (CompassService.ACTION_SET_SIZE.equals(intent.getAction())) {
                    service.setSize(intent.getIntExtra(CompassService.ACTION_SET_SIZE, 200));
                    service.refresh();
                } else if (CompassService.ACTION_SHOW_PANEL.equals(intent.getAction())) {
                    service.setCompassVisible(true);
                    service.refresh();
                } else if (CompassService.ACTION_HIDE_PANEL.equals(intent.getAction())) {
                    service.setCompassVisible(false);
                    service.refresh();
                } else if (CompassService.ACTION_SET_ALPHA.equals(intent.getAction())) {
                    service.setAlpha(intent.getIntExtra(CompassService.ACTION_SET_ALPHA, 100));
                    service.refresh();
                } else {
                    Drawable drawable;
                    if (CompassService.ACTION_SET_ICON.equals(intent.getAction())) {
                        service.iconIndex = intent.getIntExtra(hiddenString(new byte[0], new byte[0]), 0);
                        service.compassBinding.compassImage.setImageResource(icons()[service.iconIndex]);
                        if (service.iconIndex <= 21) {
                            drawable = service.compassBinding.compassImage.getDrawable();
                            DrawableCompat.setTint(drawable, service.tint);
                            service.compassBinding.compassImage.setImageDrawable(drawable);
                        }

                        service.setBinding.compassIcon.setImageResource(icons()[service.iconIndex]);
                        if (service.iconIndex <= 21) {
                            drawable = service.setBinding.compassIcon.getDrawable();
                            DrawableCompat.setTint(drawable, service.tint);
                            service.setBinding.compassIcon.setImageDrawable(drawable);
                        }

                        service.refresh();
                    } else if (CompassService.ACTION_SET_TINT.equals(intent.getAction())) {
                        service.tint = intent.getIntExtra(hiddenString(new byte[0], new byte[0]), 0);
                        if (service.iconIndex <= 21) {
                            drawable = service.compassBinding.compassImage.getDrawable();
                            DrawableCompat.setTint(drawable, service.tint);
                            service.compassBinding.compassImage.setImageDrawable(drawable);
                            drawable = service.setBinding.compassIcon.getDrawable();
                            DrawableCompat.setTint(drawable, service.tint);
                            service.setBinding.compassIcon.setImageDrawable(drawable);
                        }

                        service.refresh();
                    } else if (CompassService.ACTION_BROADCAST_OFF.equals(intent.getAction())) {
                        service.broadcastChanges = false;
                    } else if (CompassService.ACTION_BROADCAST_OFF.equals(intent.getAction())) {
                        service.broadcastChanges = false;
                    }
                }

                return;
            default:
                CompassActivity activity = (CompassActivity)this.target;
                if (hiddenString(new byte[0], new byte[0]).equals(intent.getAction())) {
                    activity.binding.checkBox.setChecked(false);
                } else if (hiddenString(new byte[0], new byte[0]).equals(intent.getAction())) {
                    activity.menuShown = intent.getBooleanExtra(hiddenString(new byte[0], new byte[0]), false);
                    activity.updateState(activity.binding.lockView, activity.menuShown);
                } else if (hiddenString(new byte[0], new byte[0]).equals(intent.getAction())) {
                    activity.binding.sizeSeekBar.setProgress(intent.getIntExtra(hiddenString(new byte[0], new byte[0]), 200));
                } else if (hiddenString(new byte[0], new byte[0]).equals(intent.getAction())) {
                    activity.binding.alphaSeekBar.setProgress(intent.getIntExtra(hiddenString(new byte[0], new byte[0]), 100));
                }

        }
    }
}
