package bom.game.tools.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewbinding.ViewBindings;

import bom.game.tools.R;
import bom.game.tools.databinding.WindowCompassBinding;
import bom.game.tools.databinding.WindowCompassSetBinding;

import com.bumptech.glide.StylesUtils;
import com.bumptech.glide.CompassIcons;
import com.google.android.material.card.MaterialCardView;

import compass.AppLifecycleCallbacks;
import compass.ui.CompassClickListener;
import compass.ui.CompassReceiver;
import compass.CompassTouchListener;
import compass.PresetClickListener;

public class CompassService extends Service {
    public static final String ACTION_SHOW_COMPASS = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String ACTION_HIDE_COMPASS = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String ACTION_SHOW_MENU = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String ACTION_HIDE_MENU = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String ACTION_CLOSE = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String ACTION_SET_ICON = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String ACTION_SET_TINT = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String ACTION_HIDE_PANEL = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String ACTION_SHOW_PANEL = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String ACTION_BROADCAST_OFF = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String ACTION_SET_ALPHA = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String ACTION_SET_SIZE = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String ACTION_BROADCAST_ON = StylesUtils.hiddenString(new byte[]{}, new byte[]{});

    public WindowCompassBinding compassBinding;
    public WindowCompassSetBinding setBinding;
    public RelativeLayout compassLayout;
    public MaterialCardView setCard;
    public ContextThemeWrapper themedContext;
    public WindowManager windowManager;
    public WindowManager.LayoutParams compassParams, setParams;

    public boolean compassAdded = false, compassVisible, menuShown, menuAdded;
    public int size, alpha, iconIndex = 0, step;
    public int offsetX, offsetY, tint;
    public CompassReceiver receiver;
    public NotificationManager notificationManager;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public boolean broadcastChanges = true;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        receiver = new CompassReceiver(this, 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SHOW_COMPASS);
        filter.addAction(ACTION_HIDE_COMPASS);
        filter.addAction(ACTION_SHOW_MENU);
        filter.addAction(ACTION_HIDE_MENU);
        filter.addAction(ACTION_CLOSE);
        filter.addAction(ACTION_SET_ICON);
        filter.addAction(ACTION_SHOW_PANEL);
        filter.addAction(ACTION_SET_TINT);
        filter.addAction(ACTION_HIDE_PANEL);
        filter.addAction(ACTION_SET_SIZE);
        filter.addAction(ACTION_BROADCAST_ON);
        filter.addAction(ACTION_BROADCAST_OFF);
        filter.addAction(ACTION_SET_ALPHA);
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);

        notificationManager = (NotificationManager) getSystemService(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        windowManager = (WindowManager) getApplicationContext().getSystemService(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));

        NotificationChannel channel = new NotificationChannel(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_LOW);

        notificationManager.createNotificationChannel(channel);

        step = (prefs = getSharedPreferences(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), MODE_PRIVATE)).getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), 10);
        iconIndex = prefs.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), 0);
        tint = prefs.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), 0);
        offsetX = prefs.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), 0);
        offsetY = prefs.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), 0);
        editor = prefs.edit();

        View compassView = LayoutInflater.from(themedContext = new ContextThemeWrapper(this, R.style.AppTheme)).inflate(R.layout.window_compass, null, false);
        int missingId = R.id.panel;
        ImageView panel = ViewBindings.findChildViewById(compassView, R.id.panel);
        if (panel != null) {
            missingId = R.id.compass_image;
            ImageView compassImage = ViewBindings.findChildViewById(compassView, R.id.compass_image);
            if (compassImage != null) {
                compassBinding = new WindowCompassBinding((RelativeLayout) compassView, panel, compassImage);
                compassLayout = (RelativeLayout) compassView;

                compassImage.setImageResource(CompassIcons.icons()[iconIndex]);
                // Icons up to index 21 take the tint colour
                if (iconIndex <= 21) {
                    Drawable icon = compassBinding.compassImage.getDrawable();
                    DrawableCompat.setTint(icon, tint);
                    compassBinding.compassImage.setImageDrawable(icon);
                }

                View setView = LayoutInflater.from(themedContext).inflate(R.layout.window_compass_set, null, false);
                missingId = R.id.button3;
                ImageView button3 = ViewBindings.findChildViewById(setView, R.id.button3);
                if (button3 != null) {
                    missingId = R.id.button4;
                    ImageView button4 = ViewBindings.findChildViewById(setView, R.id.button4);
                    if (button4 != null) {
                        missingId = R.id.button5;
                        ImageView button5 = ViewBindings.findChildViewById(setView, R.id.button5);
                        if (button5 != null) {
                            missingId = R.id.button6;
                            ImageView button6 = ViewBindings.findChildViewById(setView, R.id.button6);
                            if (button6 != null) {
                                missingId = R.id.button7;
                                ImageView button7 = ViewBindings.findChildViewById(setView, R.id.button7);
                                if (button7 != null) {
                                    missingId = R.id.button0;
                                    ImageView button0 = ViewBindings.findChildViewById(setView, R.id.button0);
                                    if (button0 != null) {
                                        missingId = R.id.button1;
                                        ImageView button1 = ViewBindings.findChildViewById(setView, R.id.button1);
                                        if (button1 != null) {
                                            missingId = R.id.button2;
                                            ImageView button2 = ViewBindings.findChildViewById(setView, R.id.button2);
                                            if (button2 != null) {
                                                missingId = R.id.preset1;
                                                ImageView preset1 = ViewBindings.findChildViewById(setView, R.id.preset1);
                                                if (preset1 != null) {
                                                    missingId = R.id.preset2;
                                                    ImageView preset2 = ViewBindings.findChildViewById(setView, R.id.preset2);
                                                    if (preset2 != null) {
                                                        missingId = R.id.preset3;
                                                        ImageView preset3 = ViewBindings.findChildViewById(setView, R.id.preset3);
                                                        if (preset3 != null) {
                                                            missingId = R.id.preset4;
                                                            ImageView preset4 = ViewBindings.findChildViewById(setView, R.id.preset4);
                                                            if (preset4 != null) {
                                                                missingId = R.id.compass_icon;
                                                                ImageView compassIcon = ViewBindings.findChildViewById(setView, R.id.compass_icon);
                                                                if (compassIcon != null) {
                                                                    missingId = R.id.sizeSeekBar;
                                                                    SeekBar sizeSeekBar = ViewBindings.findChildViewById(setView, R.id.sizeSeekBar);
                                                                    if (sizeSeekBar != null) {
                                                                        missingId = R.id.alphaSeekBar;
                                                                        SeekBar alphaSeekBar = ViewBindings.findChildViewById(setView, R.id.alphaSeekBar);
                                                                        if (alphaSeekBar != null) {
                                                                            missingId = R.id.textView2;
                                                                            TextView textView2 = ViewBindings.findChildViewById(setView, R.id.textView2);
                                                                            if (textView2 != null) {
                                                                                setBinding = new WindowCompassSetBinding((MaterialCardView) setView, button3, button4, button5, button6, button7, button0, button1, button2, preset1, preset2, preset3, preset4, compassIcon, sizeSeekBar, alphaSeekBar, textView2);
                                                                                setCard = (MaterialCardView) setView;

                                                                                textView2.setText("" + step);

                                                                                setBinding.compassIcon.setImageResource(CompassIcons.icons()[iconIndex]);
                                                                                if (iconIndex <= 21) {
                                                                                    Drawable icon = setBinding.compassIcon.getDrawable();
                                                                                    DrawableCompat.setTint(icon, tint);
                                                                                    setBinding.compassIcon.setImageDrawable(icon);
                                                                                }

                                                                                {
                                                                                    String[] savedPresets = prefs.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{})).split(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                                                                                    ImageView[] presets = new ImageView[4];
                                                                                    presets[0] = setBinding.preset1;
                                                                                    presets[1] = setBinding.preset2;
                                                                                    presets[2] = setBinding.preset3;
                                                                                    presets[3] = setBinding.preset4;

                                                                                    int[] icons = CompassIcons.icons();

                                                                                    // Saved presets start at the second entry
                                                                                    int i = 0;
                                                                                    for (int j = 1; j < savedPresets.length; j++) {
                                                                                        int savedIndex = Integer.parseInt(savedPresets[j]);
                                                                                        presets[i].setImageResource(icons[savedIndex]);
                                                                                        if (savedIndex <= 21) {
                                                                                            Drawable presetDrawable = presets[i].getDrawable();
                                                                                            DrawableCompat.setTint(presetDrawable, tint);
                                                                                            presets[i].setImageDrawable(presetDrawable);
                                                                                        }
                                                                                        presets[i].setOnClickListener(new PresetClickListener(this, savedIndex, 0));
                                                                                        i++;
                                                                                    }
                                                                                    // Remaining slots get the built-in icon for their position
                                                                                    int[] builtInIndices = new int[] {22, 23, 24, 28};
                                                                                    for (int j = i; j < 4; j++) {
                                                                                        int builtInIndex = builtInIndices[j];
                                                                                        presets[j].setImageResource(icons[builtInIndex]);
                                                                                        presets[j].setOnClickListener(new PresetClickListener(this, builtInIndex, 1));
                                                                                    }
                                                                                }

                                                                                setCard.setOnTouchListener(new CompassTouchListener(this));
                                                                                setBinding.button3.setOnClickListener(new CompassClickListener(this, 3));
                                                                                setBinding.button4.setOnClickListener(new CompassClickListener(this, 4));
                                                                                setBinding.button5.setOnClickListener(new CompassClickListener(this, 5));
                                                                                setBinding.button6.setOnClickListener(new CompassClickListener(this, 6));
                                                                                setBinding.button7.setOnClickListener(new CompassClickListener(this, 7));

                                                                                setBinding.button0.setOnClickListener(new CompassClickListener(this, 0));
                                                                                setBinding.button1.setOnClickListener(new CompassClickListener(this, 1));

                                                                                setBinding.sizeSeekBar.setOnSeekBarChangeListener(new AppLifecycleCallbacks(this, 0));
                                                                                setBinding.alphaSeekBar.setOnSeekBarChangeListener(new AppLifecycleCallbacks(this, 1));

                                                                                setBinding.button2.setOnClickListener(new CompassClickListener(this, 2));

                                                                                compassParams = new WindowManager.LayoutParams();
                                                                                compassParams.x = 0;
                                                                                compassParams.y = 0;
                                                                                compassParams.width = 300;
                                                                                compassParams.height = 300;
                                                                                compassParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                                                                                compassParams.gravity = Gravity.CENTER;
                                                                                compassParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                                                                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                                                                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                                                                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                                                                                compassParams.format = PixelFormat.RGBA_8888;

                                                                                setParams = new WindowManager.LayoutParams();
                                                                                setParams.x = 0;
                                                                                setParams.y = 0;
                                                                                setParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                                setParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                                setParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                                                                                setParams.gravity = Gravity.TOP;
                                                                                setParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                                                                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                                                                                setParams.format = PixelFormat.RGBA_8888;

                                                                                notifyChanged();
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing from the inflated layout
        throw new NullPointerException(StylesUtils.hiddenString(new byte[]{}, new byte[]{}).concat(compassView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        if (compassAdded)
            windowManager.removeView(compassLayout);
        if (menuAdded)
            windowManager.removeView(setCard);
        notificationManager.cancel(1);
        if (broadcastChanges) {
            sendBroadcast(new Intent(StylesUtils.hiddenString(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            SharedPreferences prefs = getSharedPreferences(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), MODE_PRIVATE);
            setSize(prefs.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), 200));
            setAlpha(prefs.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), 100));
            setCompassVisible(prefs.getBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), true));
            setMenuShown(prefs.getBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), true));
        } else {
            setSize(intent.getIntExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), 200));
            setAlpha(intent.getIntExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), 100));
            setCompassVisible(intent.getBooleanExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), true));
            setMenuShown(intent.getBooleanExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), true));
        }
        refresh();
        sendBroadcast(new Intent(ACTION_SHOW_COMPASS));
        return START_STICKY;
    }

    public final void refresh() {
        compassParams.width = compassParams.height = size;
        compassParams.x = offsetX;
        compassParams.y = offsetY;
        compassBinding.panel.setVisibility(compassVisible ? View.VISIBLE : View.GONE);
        compassBinding.compassImage.setAlpha(alpha / 100f);
        setBinding.sizeSeekBar.setProgress(size);
        setBinding.alphaSeekBar.setProgress(alpha);
        if (compassAdded)
            windowManager.updateViewLayout(compassLayout, compassParams);
        if (menuShown) {
            if (menuAdded) {
                windowManager.updateViewLayout(setCard, setParams);
            } else {
                menuAdded = true;
                windowManager.addView(setCard, setParams);
                if (broadcastChanges) {
                    Intent configChangedIntent = new Intent(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    configChangedIntent.putExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), true);
                    sendBroadcast(configChangedIntent);
                }
                editor.putBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), true).apply();
            }
        } else if (menuAdded) {
            menuAdded = false;
            windowManager.removeView(setCard);
            if (broadcastChanges) {
                Intent configChangedIntent = new Intent(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                configChangedIntent.putExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), false);
                sendBroadcast(configChangedIntent);
            }
            editor.putBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), false).apply();
        }
    }

    public final void setSize(int size) {
        editor.putInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), this.size = size).apply();
    }

    public final void setAlpha(int alpha) {
        editor.putInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), this.alpha = alpha).apply();
    }

    public final void setCompassVisible(boolean visible) {
        editor.putBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), compassVisible = visible).apply();
    }

    public final void setMenuShown(boolean visible) {
        editor.putBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), menuShown = visible).apply();
    }

    public final void notifyChanged() {
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_compass);
        views.setImageViewResource(R.id.compass_image, compassAdded ? R.drawable.ic_compass_off : R.drawable.ic_compass_on);
        views.setImageViewResource(R.id.set_button, menuAdded ? R.drawable.ic_menu_on : R.drawable.ic_menu_off);
        views.setOnClickPendingIntent(R.id.close_button, PendingIntent.getBroadcast(this, 121, new Intent(ACTION_CLOSE), PendingIntent.FLAG_IMMUTABLE));
        views.setOnClickPendingIntent(R.id.compass_image, PendingIntent.getBroadcast(this, 121, compassAdded ? new Intent(ACTION_HIDE_COMPASS) : new Intent(ACTION_SHOW_COMPASS), PendingIntent.FLAG_IMMUTABLE));
        views.setOnClickPendingIntent(R.id.set_button, PendingIntent.getBroadcast(this, 121, menuAdded ? new Intent(ACTION_HIDE_MENU) : new Intent(ACTION_SHOW_MENU), PendingIntent.FLAG_IMMUTABLE));

        Notification notification = new NotificationCompat.Builder(this, StylesUtils.hiddenString(new byte[]{}, new byte[]{}))
                .setSmallIcon(R.drawable.ic_notification)
                .setCustomContentView(views)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(false)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setOnlyAlertOnce(true)
                .build();
        NotificationChannel channel = new NotificationChannel(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
        notificationManager.notify(1, notification);
    }
}
