package app.game.dialogs;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.games.GameForPeaceActivity;
import bom.game.tools.databinding.DialogCompetitionFpsBinding;
import bom.library.sav.file.Data.Gvas;

import app.grammar.GrammarLoader;
import storage.ListenerRegistry;

import game.tools.utils.RequestSigner;
import game.tools.utils.SignerHolder;

public final class CompetitionDialogListener implements DialogInterface.OnClickListener {
     public final Gvas gvas;
     public final DialogCompetitionFpsBinding binding;
     public final GameForPeaceActivity host;
     public final ListenerRegistry registry;

     public CompetitionDialogListener(GameForPeaceActivity gameActivity, Gvas saveFile, DialogCompetitionFpsBinding fpsBinding, ListenerRegistry listenerRegistry) {
          this.host = gameActivity;
          this.gvas = saveFile;
          this.binding = fpsBinding;
          this.registry = listenerRegistry;
     }

     @Override
     public final void onClick(DialogInterface dialogInterface, int which) {
          String mode = GameForPeaceActivity.EMPTY_VALUE;
          GameForPeaceActivity activity = host;
          AlertDialog createDialog = activity.createDialog();
          String key = RequestSigner.KEY;
          SignerHolder.INSTANCE.checkLogin(activity, createDialog, new GrammarLoader(activity, gvas, binding, registry, createDialog));
          return;
     }
}
