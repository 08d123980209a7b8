/*
 * Looks up the three TextViews and the notification ImageView of a RemainingTimeLayout by id in a
 * source view, and clears them again in unbind. Each lookup checks that the view exists and has
 * the expected class, and throws otherwise.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class RemainingTimeLayout_ViewBinding implements Unbinder {
  private RemainingTimeLayout target;

  @UiThread
  public RemainingTimeLayout_ViewBinding(RemainingTimeLayout target) {
    // Searches the layout's own children, because init inflates the row into the layout itself.
    this(target, target);
  }

  @UiThread
  public RemainingTimeLayout_ViewBinding(RemainingTimeLayout target, View source) {
    this.target = target;

    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.tvRemainingTimeText = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time_text, "field 'tvRemainingTimeText'", TextView.class);
    target.tvRemainingTimeTextInfo = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time_text_info, "field 'tvRemainingTimeTextInfo'", TextView.class);
    // This field must be bound before RemainingTimeLayout.init attaches its click listener to it.
    target.imgNotifications = Utils.findRequiredViewAsType(source, R.id.img_notifications, "field 'imgNotifications'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemainingTimeLayout target = this.target;
    // Clearing target first makes a repeated unbind fail with "Bindings already cleared." instead
    // of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemainingTime = null;
    target.tvRemainingTimeText = null;
    target.tvRemainingTimeTextInfo = null;
    target.imgNotifications = null;
  }
}
