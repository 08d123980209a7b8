/*
 * Binds views for PrayerFragment with ButterKnife. The constructor first lets the base binding
 * bind its own views, then finds seven views in source by id, casts each one and stores it in a
 * field of the fragment. unbind clears those fields and then calls the base unbind.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.prayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment_ViewBinding;

public class PrayerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PrayerFragment target;

  @UiThread
  public PrayerFragment_ViewBinding(PrayerFragment target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails if the id is missing or the view has another type, and the quoted field
    // name appears in that failure.
    target.componentContainer = Utils.findRequiredViewAsType(source, R.id.component_container, "field 'componentContainer'", LinearLayout.class);
    target.widgetPager = Utils.findRequiredViewAsType(source, R.id.widget_pager, "field 'widgetPager'", ViewPager.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", LinearLayout.class);
    target.locationContainer = Utils.findRequiredViewAsType(source, R.id.location_container, "field 'locationContainer'", LinearLayout.class);
    target.ivBackgroundImage = Utils.findRequiredViewAsType(source, R.id.ivBackgroundImage, "field 'ivBackgroundImage'", ImageView.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", ImageView.class);
    target.componentFrame = Utils.findRequiredViewAsType(source, R.id.component_frame, "field 'componentFrame'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PrayerFragment target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.componentContainer = null;
    target.widgetPager = null;
    target.mainContainer = null;
    target.locationContainer = null;
    target.ivBackgroundImage = null;
    target.mainFrame = null;
    target.componentFrame = null;

    // The base class clears its own bindings after this class clears its fields.
    super.unbind();
  }
}
