/*
 * Binds the image and text views of one MoreRecyclerAdapter row to a MoreViewHolder and clears
 * them on unbind; it has no base binding, so unbind calls no super method.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

// Generated code from Butter Knife. Do not modify!
public class MoreRecyclerAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private MoreRecyclerAdapter.MoreViewHolder target;

  public MoreRecyclerAdapter$MoreViewHolder_ViewBinding(MoreRecyclerAdapter.MoreViewHolder target,
      View source) {
    this.target = target;

    target.imgOption = Utils.findRequiredViewAsType(source, R.id.img_option, "field 'imgOption'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreRecyclerAdapter.MoreViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOption = null;
    target.tvOption = null;
  }
}
