package core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.android.R;

/**
 * Setting row with a title and a DialogSpinner. The title comes from the XML title attribute and
 * is read by callers as the chooser's title.
 */
public class SpinnerSetting extends LinearLayout {
  public TextView title;
  public DialogSpinner spinner;

  public SpinnerSetting(Context context) {
    super(context);
    init(context);
  }

  public SpinnerSetting(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
    initAttr(context, attrs);
  }

  public SpinnerSetting(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
    initAttr(context, attrs);
  }

  private void initAttr(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpinnerSetting);
    if (a != null) {
      // title
      if (a.hasValue(R.styleable.SpinnerSetting_title)) {
        title.setText(a.getString(R.styleable.SpinnerSetting_title));
      }

      // complete
      a.recycle();
    }
  }

  void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.core_layout_setting_spinner, this);

    // search child
    title = (TextView) findViewById(R.id.core_title);
    spinner = (DialogSpinner) findViewById(R.id.core_spinner);
  }
}
