/*
 * Fills and clears the button field of WelcomeActivity for ButterKnife. The constructor looks up
 * the required view, and unbind nulls the field and the stored target so that a second unbind
 * fails fast.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.welcome;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // An activity has no view of its own, so the window's decor view is the root searched for the
    // button.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // The lookup fails at once if the layout has no btn_start_using or the view found is not a
    // Button.
    target.btnStartUsing = Utils.findRequiredViewAsType(source, R.id.btn_start_using, "field 'btnStartUsing'", Button.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A cleared target marks a finished unbind, so calling unbind twice throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStartUsing = null;
  }
}
