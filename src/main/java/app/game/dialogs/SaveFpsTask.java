package app.game.dialogs;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.games.GameForPeaceActivity;
import bom.game.tools.databinding.DialogCompetitionFpsBinding;
import bom.library.sav.file.Data.Gvas;
import bom.library.sav.file.SavFile;

import com.bumptech.glide.StylesUtils;
import com.google.android.material.chip.ChipGroup;

import app.grammar.GrammarLoader;
import storage.ListenerRegistry;

import game.tools.utils.SettingsApplyTask;

public final class SaveFpsTask implements Runnable {
     public final Gvas gvas;
     public final DialogCompetitionFpsBinding binding;
     public final GrammarLoader loader;
     public final ListenerRegistry registry;
     public final AlertDialog dialog;

     public SaveFpsTask(GrammarLoader grammarLoader, Gvas saveFile, DialogCompetitionFpsBinding fpsBinding, ListenerRegistry listenerRegistry, AlertDialog alertDialog) {
          this.loader = grammarLoader;
          this.gvas = saveFile;
          this.binding = fpsBinding;
          this.registry = listenerRegistry;
          this.dialog = alertDialog;
     }

     @Override
     public final void run() {
          String fpsKey = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
          ChipGroup group = binding.chipGroup;
          GameForPeaceActivity host = (GameForPeaceActivity) loader.host;
          // Stored values start at 2 for the first chip
          int fpsValue = group.indexOfChild(group.findViewById(group.getCheckedChipId())) + 2;
          SavFile.modifyInt(gvas, fpsKey, fpsValue);
          byte[] bytes = SavFile.writeObject(gvas);
          boolean written = registry.write(bytes);
          host.runOnUiThread(new SettingsApplyTask(loader, dialog, written, 7));
     }
}
