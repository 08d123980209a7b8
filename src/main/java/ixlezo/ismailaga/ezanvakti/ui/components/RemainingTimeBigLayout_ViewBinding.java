/*
 * Looks up the four TextView fields of a RemainingTimeBigLayout by id in a source view, checking
 * each one's type, and sets them back to null in unbind. A missing id or a wrong view type makes
 * the lookup throw while the layout is being built.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class RemainingTimeBigLayout_ViewBinding implements Unbinder {
  private RemainingTimeBigLayout target;

  @UiThread
  public RemainingTimeBigLayout_ViewBinding(RemainingTimeBigLayout target) {
    // The layout acts as both the binding target and the view tree that is searched.
    this(target, target);
  }

  @UiThread
  public RemainingTimeBigLayout_ViewBinding(RemainingTimeBigLayout target, View source) {
    this.target = target;

    // Each lookup gives a human-readable field description, which ButterKnife uses in its error
    // message when the view is not found.
    target.tvCurrentPrayer = Utils.findRequiredViewAsType(source, R.id.tv_current_prayer, "field 'tvCurrentPrayer'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.tvRemainingTimeText = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time_text, "field 'tvRemainingTimeText'", TextView.class);
    target.tvRemainingTimeTextInfo = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time_text_info, "field 'tvRemainingTimeTextInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemainingTimeBigLayout target = this.target;
    // unbind can only run once; calling it again throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPrayer = null;
    target.tvRemainingTime = null;
    target.tvRemainingTimeText = null;
    target.tvRemainingTimeTextInfo = null;
  }
}
