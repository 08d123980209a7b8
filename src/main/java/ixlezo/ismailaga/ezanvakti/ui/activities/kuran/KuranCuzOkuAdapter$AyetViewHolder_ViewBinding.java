/*
 * Binds a verse row holder's two text views from its row view and clears them again. The
 * constructor looks up each view by ID and casts it, failing if the view is absent or of another
 * type. unbind nulls the stored target before clearing, so a second call throws.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class KuranCuzOkuAdapter$AyetViewHolder_ViewBinding implements Unbinder {
  private KuranCuzOkuAdapter.AyetViewHolder target;

  public KuranCuzOkuAdapter$AyetViewHolder_ViewBinding(KuranCuzOkuAdapter.AyetViewHolder target,
      View source) {
    this.target = target;

    target.tvAyetContent = Utils.findRequiredViewAsType(source, R.id.tv_ayet_content, "field 'tvAyetContent'", TextView.class);
    target.tvAyetNo = Utils.findRequiredViewAsType(source, R.id.tv_ayet_no, "field 'tvAyetNo'", TextView.class);
  }

  @Override
  public void unbind() {
    KuranCuzOkuAdapter.AyetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAyetContent = null;
    target.tvAyetNo = null;
  }
}
