/*
 * Binds EsmaUlHusnaLayout's share button and its two text views (ids textView33 and textView32) to
 * the layout's fields, and nulls them on unbind. The one-argument form searches the layout itself.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class EsmaUlHusnaLayout_ViewBinding implements Unbinder {
  private EsmaUlHusnaLayout target;

  public EsmaUlHusnaLayout_ViewBinding(EsmaUlHusnaLayout target) {
    this(target, target);
  }

  public EsmaUlHusnaLayout_ViewBinding(EsmaUlHusnaLayout target, View source) {
    this.target = target;

    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    EsmaUlHusnaLayout target = this.target;
    // Clearing target before the fields means a repeated unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShare = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
