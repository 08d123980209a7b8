/*
 * Assigns a location row's name text and delete button into its view holder from the row's own
 * view, and nulls them on unbind; a missing or mistyped view makes the lookup throw.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.locations;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class LocationListAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private LocationListAdapter.LocationViewHolder target;

  public LocationListAdapter$LocationViewHolder_ViewBinding(LocationListAdapter.LocationViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'btnDelete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    LocationListAdapter.LocationViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.btnDelete = null;
  }
}
