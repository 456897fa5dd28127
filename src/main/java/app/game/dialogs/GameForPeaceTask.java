package app.game.dialogs;

import bom.game.tools.activities.games.GameForPeaceActivity;

/** Reads the competition FPS save on a worker and shows its dialog. */
public final class GameForPeaceTask implements Runnable {
    public final GameForPeaceActivity activity;
    public final int kind;

    public GameForPeaceTask(GameForPeaceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("issue 5");
    }
}
