/*
 * Wires an announcement row holder to its three text views and clears them again. The constructor
 * looks up each view by id in the row and casts it. If a view is missing, it fails with an
 * exception that names the field. unbind empties the fields and the stored holder.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.announcements;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class AnnouncementAdapter$AnnouncementViewHolder_ViewBinding implements Unbinder {
  private AnnouncementAdapter.AnnouncementViewHolder target;

  @UiThread
  public AnnouncementAdapter$AnnouncementViewHolder_ViewBinding(AnnouncementAdapter.AnnouncementViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.anno_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.anno_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementAdapter.AnnouncementViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;
  }
}
