/*
 * Assigns the seven TextViews of an ImsakiyeAdapter row holder from the row view and nulls them on
 * unbind. It implements Unbinder itself, with no superclass binding to call.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.imsakiye;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class ImsakiyeAdapter$ImsakiywViewHolder_ViewBinding implements Unbinder {

    private ImsakiyeAdapter.ImsakiywViewHolder target;

    public ImsakiyeAdapter$ImsakiywViewHolder_ViewBinding(ImsakiyeAdapter.ImsakiywViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here, when the holder is created, rather
        // than later in bind.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvImsak = Utils.findRequiredViewAsType(source, R.id.tv_imsak_time, "field 'tvImsak'", TextView.class);
        target.tvGunes = Utils.findRequiredViewAsType(source, R.id.tv_gunes_time, "field 'tvGunes'", TextView.class);
        target.tvOgle = Utils.findRequiredViewAsType(source, R.id.tv_ogle_time, "field 'tvOgle'", TextView.class);
        target.tvIkindi = Utils.findRequiredViewAsType(source, R.id.tv_ikindi_time, "field 'tvIkindi'", TextView.class);
        target.tvAksam = Utils.findRequiredViewAsType(source, R.id.tv_aksam_time, "field 'tvAksam'", TextView.class);
        target.tvYatsi = Utils.findRequiredViewAsType(source, R.id.tv_yatsi_time, "field 'tvYatsi'", TextView.class);
    }

    @Override
    public void unbind() {
        ImsakiyeAdapter.ImsakiywViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields means a repeated unbind reaches the exception instead
        // of clearing twice.
        this.target = null;

        // After this the holder's text views are null, so calling bind on it would throw a
        // NullPointerException.
        target.tvTitle = null;
        target.tvImsak = null;
        target.tvGunes = null;
        target.tvOgle = null;
        target.tvIkindi = null;
        target.tvAksam = null;
        target.tvYatsi = null;
    }
}
