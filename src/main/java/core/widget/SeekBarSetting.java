/*
 * A settings row that inflates a layout holding a title, an icon, a description and an
 * AppCompatSeekBar. XML attributes set the title and description texts and their sizes, and an
 * empty description hides that view. The progress methods and the change listener are passed
 * straight through to the seek bar, and setEnabled reaches every leaf view inside the row.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import core.Convert;
import core.android.R;

public class SeekBarSetting extends LinearLayout {
  public ImageView titleImage;
  public TextView title;
  public TextView description;
  public AppCompatSeekBar seekbar;

  public SeekBarSetting(Context context) {
    super(context);
    init(context);
  }

  public SeekBarSetting(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
    initAttr(context, attrs);
  }

  public SeekBarSetting(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
    initAttr(context, attrs);
  }

  private void initAttr(Context context, AttributeSet attrs) {
    // Only the attribute constructors apply XML values, so an instance built from code alone keeps
    // the layout's defaults.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarSetting);
    if (a != null) {
      // title
      if (a.hasValue(R.styleable.SeekBarSetting_title)) {
        title.setText(a.getString(R.styleable.SeekBarSetting_title));
      }
      // description
      if (a.hasValue(R.styleable.SeekBarSetting_description)) {
        String str = a.getString(R.styleable.SeekBarSetting_description);
        if(str== null||str.isEmpty())
        {
          description.setVisibility(GONE);
        }else {
          description.setText(str);
        }
      }
      // title text size
      if (a.hasValue(R.styleable.SeekBarSetting_android_textSize)) {
        // getDimensionPixelSize gives pixels, which are converted to sp for setTextSize. The
        // default of 14 is unused here, because hasValue has already been checked.
        title.setTextSize(Convert.pxToSp(context, a.getDimensionPixelSize(R.styleable.SeekBarSetting_android_textSize, 14)));
      }
      // description text size
      if (a.hasValue(R.styleable.SeekBarSetting_descriptionTextSize)) {
        description.setTextSize(Convert.pxToSp(context, a.getDimensionPixelSize(R.styleable.SeekBarSetting_descriptionTextSize, 14)));
      }

      // complete
      a.recycle();
    }
  }

  void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.core_layout_setting_seekbar, this);

    // search child
    title = (TextView) findViewById(R.id.core_title);
    titleImage = (ImageView) findViewById(R.id.core_textImage);
    description = (TextView) findViewById(R.id.core_description);
    seekbar = (AppCompatSeekBar) findViewById(R.id.core_seekbar);

    // set
    seekbar.setSaveEnabled(false);

  }

  public void setProgress(int progress) {
    seekbar.setProgress(progress);
  }

  /**
   * The int progress is boxed into an Integer for callers.
   */
  public Integer getProgress() {
    return seekbar.getProgress();
  }

  public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
    seekbar.setOnSeekBarChangeListener(listener);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    disableEnableControls(enabled, this);
  }

  /**
   * The recursion sets enabled only on non-group views, so the seek bar and the text views follow
   * the row's state.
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
