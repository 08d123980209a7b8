/*
 * Fills and clears the four child views of DateLocationLayout for ButterKnife. The constructor
 * looks up the three text views and the change-layout icon by id, and unbind nulls them and the
 * target so that a repeat unbind throws.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class DateLocationLayout_ViewBinding implements Unbinder {
  private DateLocationLayout target;

  public DateLocationLayout_ViewBinding(DateLocationLayout target) {
    // The layout holds its inflated children, so it serves as both the target and the view
    // searched.
    this(target, target);
  }

  public DateLocationLayout_ViewBinding(DateLocationLayout target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDateHijri = Utils.findRequiredViewAsType(source, R.id.tv_date_hijri, "field 'tvDateHijri'", TextView.class);
    // The icon must be an ImageView; its click handler is set in init, which runs right after this
    // lookup.
    target.imgChangeLayout = Utils.findRequiredViewAsType(source, R.id.img_change_layout, "field 'imgChangeLayout'", ImageView.class);
  }

  @Override
  public void unbind() {
    DateLocationLayout target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are nulled, the public icon included, so no stale view survives an unbind.
    target.tvLocation = null;
    target.tvDate = null;
    target.tvDateHijri = null;
    target.imgChangeLayout = null;
  }
}
