/*
 * A settings row that inflates a layout holding a title, an icon, a description and a
 * SwitchCompat. XML attributes set the texts and sizes, and an empty description hides that view.
 * isChecked and setChecked pass straight through to the switch. setEnabled walks the inflated
 * children so that every leaf view follows the row's state.
 */
package core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import core.Convert;
import core.android.R;

public class SwitchSetting extends LinearLayout {
  public ImageView titleImage;
  public TextView title;
  public TextView description;
  public SwitchCompat check;

  public SwitchSetting(Context context) {
    super(context);
    init(context);
  }

  public SwitchSetting(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
    initAttr(context, attrs);
  }

  public SwitchSetting(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
    initAttr(context, attrs);
  }

  private void initAttr(Context context, AttributeSet attrs) {
    // Only the two attribute constructors call this, so a SwitchSetting created in code keeps the
    // layout's own title and description.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchSetting);
    if (a != null) {
      // title
      if (a.hasValue(R.styleable.SwitchSetting_title)) {
        title.setText(a.getString(R.styleable.SwitchSetting_title));
      }
      // description
      if (a.hasValue(R.styleable.SwitchSetting_description)) {
        String str = a.getString(R.styleable.SwitchSetting_description);
        if (str == null || str.isEmpty()) {
          description.setVisibility(GONE);
        } else {
          description.setText(str);
        }
      }
      // title text size
      if (a.hasValue(R.styleable.SwitchSetting_android_textSize)) {
        // The dimension arrives in pixels and is converted to sp, the unit setTextSize uses by
        // default.
        title.setTextSize(Convert.pxToSp(context, a.getDimensionPixelSize(R.styleable.SwitchSetting_android_textSize, 14)));
      }
      // description text size
      if (a.hasValue(R.styleable.SwitchSetting_descriptionTextSize)) {
        description.setTextSize(Convert.pxToSp(context, a.getDimensionPixelSize(R.styleable.SwitchSetting_descriptionTextSize, 14)));
      }

      // complete
      a.recycle();
    }
  }

  void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.core_layout_setting_switch, this);

    // search child
    title = (TextView) findViewById(R.id.core_title);
    titleImage = (ImageView) findViewById(R.id.core_textImage);
    description = (TextView) findViewById(R.id.core_description);
    check = (SwitchCompat) findViewById(R.id.core_check);

    // set
    check.setSaveEnabled(false);
  }

  public boolean isChecked() {
    return check.isChecked();
  }

  /**
   * The Boolean is unboxed on the way in, so passing null throws NullPointerException.
   */
  public void setChecked(Boolean checked) {
    check.setChecked(checked);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    disableEnableControls(enabled, this);
  }

  /**
   * Nested groups are walked rather than set, so only leaf views such as the switch and the text
   * views change state.
   */
  private void disableEnableControls(boolean enable, ViewGroup vg) {
    for (int i = 0; i < vg.getChildCount(); i++) {
      View child = vg.getChildAt(i);
      if (child instanceof ViewGroup) {
        disableEnableControls(enable, (ViewGroup) child);
      } else {
        child.setEnabled(enable);
      }
    }
  }
}
