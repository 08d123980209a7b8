/*
 * Wires one religious-day row's three text views into its view holder. The constructor looks each
 * view up by id in the row and stores it in the holder's field. unbind clears those fields, and it
 * may run only once.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.religiousdays;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class ReligiousDaysFragment$ReligiousDayAdapter$ReligiousDayViewHolder_ViewBinding implements Unbinder
{
  private ReligiousDaysFragment.ReligiousDayAdapter.ReligiousDayViewHolder target;

  public ReligiousDaysFragment$ReligiousDayAdapter$ReligiousDayViewHolder_ViewBinding(
      ReligiousDaysFragment.ReligiousDayAdapter.ReligiousDayViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes this lookup throw, and the quoted
    // field name appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDateHijri = Utils.findRequiredViewAsType(source, R.id.tv_date_hijri, "field 'tvDateHijri'", TextView.class);
    target.tvDateMiladi = Utils.findRequiredViewAsType(source, R.id.tv_date_miladi, "field 'tvDateMiladi'", TextView.class);
  }

  @Override
  public void unbind() {
    ReligiousDaysFragment.ReligiousDayAdapter.ReligiousDayViewHolder target = this.target;
    // Clearing target on the next line makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDateHijri = null;
    target.tvDateMiladi = null;
  }
}
