/*
 * Looks up the two text views of an ayet row by id and stores them in the holder's fields. Each
 * lookup throws if the id is missing or the view has another type, and unbind clears both fields.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kuran;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class AyetAdapter$AyetViewHolder_ViewBinding implements Unbinder {
  private AyetAdapter.AyetViewHolder target;

  @UiThread
  public AyetAdapter$AyetViewHolder_ViewBinding(AyetAdapter.AyetViewHolder target, View source) {
    this.target = target;

    target.tvAyetContent = Utils.findRequiredViewAsType(source, R.id.tv_ayet_content, "field 'tvAyetContent'", TextView.class);
    target.tvAyetNo = Utils.findRequiredViewAsType(source, R.id.tv_ayet_no, "field 'tvAyetNo'", TextView.class);
  }

  @Override
  public void unbind() {
    AyetAdapter.AyetViewHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAyetContent = null;
    target.tvAyetNo = null;
  }
}
