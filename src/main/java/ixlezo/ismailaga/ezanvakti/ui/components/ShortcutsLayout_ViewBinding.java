/*
 * Copies three ConstraintLayout children of a ShortcutsLayout, found by id, into that layout's
 * fields, and unbind sets them back to null. A lookup throws if an id is missing or the view has
 * another type, and the message quotes the field name.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class ShortcutsLayout_ViewBinding implements Unbinder {
  private ShortcutsLayout target;

  @UiThread
  public ShortcutsLayout_ViewBinding(ShortcutsLayout target) {
    // The target is its own source, so ids are searched in the target's own view tree.
    this(target, target);
  }

  @UiThread
  public ShortcutsLayout_ViewBinding(ShortcutsLayout target, View source) {
    this.target = target;

    target.clCommonHattims = Utils.findRequiredViewAsType(source, R.id.cl_common_hattims, "field 'clCommonHattims'", ConstraintLayout.class);
    target.clCommonPrays = Utils.findRequiredViewAsType(source, R.id.cl_common_prays, "field 'clCommonPrays'", ConstraintLayout.class);
    target.clZikirmatik = Utils.findRequiredViewAsType(source, R.id.cl_zikirmatik, "field 'clZikirmatik'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortcutsLayout target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clCommonHattims = null;
    target.clCommonPrays = null;
    target.clZikirmatik = null;
  }
}
