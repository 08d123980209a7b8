/*
 * A settings row that inflates a layout holding a title, an icon, a description and a RadioGroup.
 * XML attributes set the texts and sizes, and an empty description hides that view. setChoices
 * builds one radio button per string and gives each the id index+1. Selection changes are reported
 * through SelectedChangedEvent as a zero-based index, found by subtracting one from the checked
 * id.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import core.Convert;
import core.android.R;
import core.lang.Event;
import core.lang.ItemEventArgs;

import java.util.List;

public class RadioSetting extends LinearLayout {
  public static final String EVENT_SELECTED_CHANGED = "EVENT_SELECTED_CHANGED";
  public ImageView titleImage;
  public TextView title;
  public TextView description;

  public Event<ChoiceEventArgs> SelectedChangedEvent = new Event<>();

  RadioGroup group;
  List<String> choices;
  int currentItem;

  public RadioSetting(Context context) {
    super(context);
    init(context);
  }

  public RadioSetting(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
    initAttr(context, attrs);
  }

  public RadioSetting(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
    initAttr(context, attrs);
  }

  private void initAttr(Context context, AttributeSet attrs) {
    // Only the attribute constructors reach here, so a RadioSetting built from code alone keeps
    // the layout's default texts.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadioSetting);
    if (a != null) {
      // title
      if (a.hasValue(R.styleable.RadioSetting_title)) {
        title.setText(a.getString(R.styleable.RadioSetting_title));
      }
      // description
      if (a.hasValue(R.styleable.RadioSetting_description)) {
        String str = a.getString(R.styleable.RadioSetting_description);
        if(str == null || str.isEmpty())
        {
          description.setVisibility(GONE);
        }
        else {
          description.setText(str);
        }
      }
      // title text size
      if (a.hasValue(R.styleable.RadioSetting_android_textSize)) {
        // The attribute is read in pixels and converted to sp, because setTextSize takes sp by
        // default.
        title.setTextSize(Convert.pxToSp(context, a.getDimensionPixelSize(R.styleable.RadioSetting_android_textSize, 14)));
      }
      // description text size
      if (a.hasValue(R.styleable.RadioSetting_descriptionTextSize)) {
        description.setTextSize(Convert.pxToSp(context, a.getDimensionPixelSize(R.styleable.RadioSetting_descriptionTextSize, 14)));
      }

      // complete
      a.recycle();
    }
  }

  void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.core_layout_setting_radio, this);

    // search child
    title = (TextView) findViewById(R.id.core_title);
    titleImage = (ImageView) findViewById(R.id.core_textImage);
    description = (TextView) findViewById(R.id.core_description);
    group = (RadioGroup) findViewById(R.id.core_radio_group);
  }

  public void setChoices(List<String> choices, int checkedItem) {
    // The listener is detached before clearCheck, so clearing the old buttons fires no
    // SelectedChangedEvent.
    if (this.choices != null) {
      group.removeAllViews();
      group.setOnCheckedChangeListener(null);
      group.clearCheck();
    }

    int i = 0;
    for (String choice : choices) {
      AppCompatRadioButton ch = new AppCompatRadioButton(getContext());
      ch.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
      ch.setText(choice);
      // Ids are the index plus one, so the third choice has id 3 and reports index 2.
      ch.setId(i + 1);

      // The button is checked before it joins the group and before the listener is attached, so
      // the starting selection fires no event. A checkedItem that matches no position leaves every
      // button unchecked.
      if (i == checkedItem) {
        ch.setChecked(true);
      }

      group.addView(ch);
      i++;
    }
    group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // When the group reports -1 for no selection, the index passed on is -2.
        SelectedChangedEvent.fire(new ChoiceEventArgs(EVENT_SELECTED_CHANGED, RadioSetting.this, checkedId - 1));
      }
    });

    this.choices = choices;
  }

  public Integer getCheckedIndex() {
    // This returns -2 when no button is checked, because the group reports -1 in that case.
    return group.getCheckedRadioButtonId() - 1;
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    disableEnableControls(enabled, this);
  }

  /**
   * Only leaf views are enabled or disabled, while nested groups are descended into without being
   * set themselves.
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

  public class ChoiceEventArgs extends ItemEventArgs<Integer> {
    public ChoiceEventArgs(String eventName, Object sender, Integer item) {
      super(eventName, sender, item);
    }
  }
}
