/*
 * Assigns the sheet's ListView and add-audio TextView from an inflated view, and clears them again
 * in unbind. findRequiredViewAsType fails if either id is missing or has the wrong type.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class SoundBottomSheetFragment_ViewBinding implements Unbinder {
  private SoundBottomSheetFragment target;

  public SoundBottomSheetFragment_ViewBinding(SoundBottomSheetFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_sounds, "field 'listView'", ListView.class);
    target.tvAddAudio = Utils.findRequiredViewAsType(source, R.id.btn_add_audio, "field 'tvAddAudio'", TextView.class);
  }

  @Override
  public void unbind() {
    SoundBottomSheetFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvAddAudio = null;
  }
}
