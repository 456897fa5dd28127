package compass.ui;

import static com.bumptech.glide.u6e6u6d6u6e0_2.ۦۖۤ;
import static com.bumptech.glide.u6e6u6d6u6e2_2.ۦۖۛ;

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
                if (CompassService.ACTION_ALPHA_RESET.equals(intent.getAction())) {
                    service.resetPending = true;
                } else if (CompassService.ACTION_ATTACH.equals(intent.getAction())) {
                    service.windowManager.addView(service.view, service.params);
                    service.attached = true;
                    service.notifyChanged();
                } else if (CompassService.ACTION_DETACH.equals(intent.getAction())) {
                    service.windowManager.removeView(service.view);
                    service.attached = false;
                    service.notifyChanged();
                } else if (CompassService.ACTION_ENABLE.equals(intent.getAction())) {
                    service.setEnabled(true);
                    service.refresh();
                    service.notifyChanged();
                } else if (CompassService.ACTION_DISABLE.equals(intent.getAction())) {
                    service.setEnabled(false);
                    service.refresh();
                    service.notifyChanged();
                } else if (CompassService.ACTION_STOP.equals(intent.getAction())) {
                    Intent stopIntent = new Intent(service, CompassService.class);
                    service.stopService(stopIntent);
                } else if (CompassService.EXTRA_SIZE.equals(intent.getAction())) {
                    service.setSize(intent.getIntExtra(CompassService.EXTRA_SIZE, 200));
                    service.refresh();
                } else if (CompassService.ACTION_ENABLE_SECONDARY.equals(intent.getAction())) {
                    service.setSecondary(true);
                    service.refresh();
                } else if (CompassService.ACTION_DISABLE_SECONDARY.equals(intent.getAction())) {
                    service.setSecondary(false);
                    service.refresh();
                } else if (CompassService.EXTRA_ALPHA.equals(intent.getAction())) {
                    service.setAlpha(intent.getIntExtra(CompassService.EXTRA_ALPHA, 100));
                    service.refresh();
                } else {
                    Drawable drawable;
                    if (CompassService.ACTION_SET_IMAGE.equals(intent.getAction())) {
                        service.imageIndex = intent.getIntExtra(ۦۖۤ(new byte[0], new byte[0]), 0);
                        service.subPanel.image.setImageResource(ۦۖۛ()[service.imageIndex]);
                        if (service.imageIndex <= 21) {
                            drawable = service.subPanel.image.getDrawable();
                            DrawableCompat.setTint(drawable, service.tint);
                            service.subPanel.image.setImageDrawable(drawable);
                        }

                        service.panel.image.setImageResource(ۦۖۛ()[service.imageIndex]);
                        if (service.imageIndex <= 21) {
                            drawable = service.panel.image.getDrawable();
                            DrawableCompat.setTint(drawable, service.tint);
                            service.panel.image.setImageDrawable(drawable);
                        }

                        service.refresh();
                    } else if (CompassService.ACTION_SET_TINT.equals(intent.getAction())) {
                        service.tint = intent.getIntExtra(ۦۖۤ(new byte[0], new byte[0]), 0);
                        if (service.imageIndex <= 21) {
                            drawable = service.subPanel.image.getDrawable();
                            DrawableCompat.setTint(drawable, service.tint);
                            service.subPanel.image.setImageDrawable(drawable);
                        }

                        service.refresh();
                    } else if (CompassService.ACTION_HIDE_SCREEN.equals(intent.getAction())) {
                        service.resetPending = false;
                    } else if (CompassService.ACTION_HIDE_SCREEN.equals(intent.getAction())) {
                        service.resetPending = false;
                    }
                }

                return;
            default:
                CompassActivity activity = (CompassActivity)this.target;
                if (ۦۖۤ(new byte[0], new byte[0]).equals(intent.getAction())) {
                    activity.binding.checkBox.setChecked(false);
                } else if (ۦۖۤ(new byte[0], new byte[0]).equals(intent.getAction())) {
                    activity.flag = intent.getBooleanExtra(ۦۖۤ(new byte[0], new byte[0]), false);
                    activity.updateState(activity.binding.lockView, activity.flag);
                } else if (ۦۖۤ(new byte[0], new byte[0]).equals(intent.getAction())) {
                    activity.binding.sizeSeekBar.setProgress(intent.getIntExtra(ۦۖۤ(new byte[0], new byte[0]), 200));
                } else if (ۦۖۤ(new byte[0], new byte[0]).equals(intent.getAction())) {
                    activity.binding.alphaSeekBar.setProgress(intent.getIntExtra(ۦۖۤ(new byte[0], new byte[0]), 100));
                }

        }
    }
}
