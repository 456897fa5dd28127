package compass.ui;

import static com.bumptech.glide.StylesUtils.hiddenString;

import android.content.Intent;
import android.view.View;

import bom.game.tools.service.CompassService;

public final class CompassClickListener implements View.OnClickListener {
    // Selects which overlay control this listener handles
    public final int action;
    public final CompassService service;

    public CompassClickListener(CompassService service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                service.offsetX -= service.step;
                service.editor.putInt(hiddenString(new byte[0], new byte[0]), service.offsetX).apply();
                service.refresh();
                return;
            case 1:
                service.offsetX += service.step;
                service.editor.putInt(hiddenString(new byte[0], new byte[0]), service.offsetX).apply();
                service.refresh();
                return;
            case 2:
                service.sendBroadcast(new Intent(CompassService.ACTION_HIDE_MENU));
                return;
            case 3:
                service.editor.putInt(hiddenString(new byte[0], new byte[0]), 0).putInt(hiddenString(new byte[0], new byte[0]), 0).apply();
                service.offsetX = 0;
                service.offsetY = 0;
                service.refresh();
                return;
            case 4:
                ++service.step;
                if (service.step > 20) {
                    service.step = 20;
                }

                service.editor.putInt(hiddenString(new byte[0], new byte[0]), service.step).apply();
                service.setBinding.textView2.setText(String.valueOf(service.step));
                return;
            case 5:
                --service.step;
                if (service.step < 1) {
                    service.step = 1;
                }

                service.editor.putInt(hiddenString(new byte[0], new byte[0]), service.step).apply();
                service.setBinding.textView2.setText(String.valueOf(service.step));
                return;
            case 6:
                service.offsetY -= service.step;
                service.editor.putInt(hiddenString(new byte[0], new byte[0]), service.offsetY).apply();
                service.refresh();
                return;
            default:
                service.offsetY += service.step;
                service.editor.putInt(hiddenString(new byte[0], new byte[0]), service.offsetY).apply();
                service.refresh();
        }
    }
}
