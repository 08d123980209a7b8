/*
 * Wires the six row views of one list item into the holder's fields by resource id, and clears
 * them again on unbind. The constructor looks up each id in the given source view and casts it to
 * the expected widget type, failing if any is missing. unbind nulls the same fields and may run
 * only once.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonprayers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class CommonPrayAdapter$CommonPrayViewModel_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private CommonPrayAdapter.CommonPrayViewModel target;

  @UiThread
  public CommonPrayAdapter$CommonPrayViewModel_ViewBinding(CommonPrayAdapter.CommonPrayViewModel target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or if the view is not of the
    // given class, and names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnPray = Utils.findRequiredViewAsType(source, R.id.btn_pray, "field 'btnPray'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.btnTotal = Utils.findRequiredViewAsType(source, R.id.btn_total, "field 'btnTotal'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPrayAdapter.CommonPrayViewModel target = this.target;
    // A second unbind call hits this check and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvDesc = null;
    target.btnPray = null;
    target.btnShare = null;
    target.btnTotal = null;
  }
}
