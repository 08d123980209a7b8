/*
 * Binds the announcements fragment's RecyclerView by id on top of the base fragment's bindings,
 * and clears it on unbind.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.announcements;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class AnnouncementsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AnnouncementsFragment target;

  @UiThread
  public AnnouncementsFragment_ViewBinding(AnnouncementsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnnouncementsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    // The subclass field is cleared first, then the base class clears its own; calling unbind
    // twice throws at the null check.
    super.unbind();
  }
}
