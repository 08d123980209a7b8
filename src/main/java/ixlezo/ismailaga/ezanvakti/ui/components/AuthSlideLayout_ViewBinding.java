/*
 * Fills and clears the two text fields of AuthSlideLayout for ButterKnife. The constructor looks
 * up both required views, and unbind nulls them and the target so that a repeat call throws.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class AuthSlideLayout_ViewBinding implements Unbinder {
  private AuthSlideLayout target;

  public AuthSlideLayout_ViewBinding(AuthSlideLayout target) {
    // The layout holds its own inflated children, so it serves as both target and search root.
    this(target, target);
  }

  public AuthSlideLayout_ViewBinding(AuthSlideLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthSlideLayout target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
