/*
 * Finds the share button and the two verse TextViews of a VerseOfTimeLayout by id and type and
 * stores them in its fields, and unbind nulls them. The layout's share handler reads
 * tvVerseContent and tvSourceName, so it depends on these fields being bound.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixlezo.ismailaga.ezanvakti.R;

public class VerseOfTimeLayout_ViewBinding implements Unbinder {
  private VerseOfTimeLayout target;

  @UiThread
  public VerseOfTimeLayout_ViewBinding(VerseOfTimeLayout target) {
    this(target, target);
  }

  @UiThread
  public VerseOfTimeLayout_ViewBinding(VerseOfTimeLayout target, View source) {
    this.target = target;

    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.tvVerseContent = Utils.findRequiredViewAsType(source, R.id.tv_verse_content, "field 'tvVerseContent'", TextView.class);
    target.tvSourceName = Utils.findRequiredViewAsType(source, R.id.ayet_grey_name, "field 'tvSourceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerseOfTimeLayout target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShare = null;
    target.tvVerseContent = null;
    target.tvSourceName = null;
  }
}
