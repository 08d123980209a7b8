/*
 * A TextView that opens an AlertDialog with a list of options when it is clicked, in either
 * single-choice or multi-choice mode. The listener and text setters must run before setSpinner,
 * because setSpinner reads okText, negativeText and cancellistener when it builds the dialog. In
 * single mode, currentItem holds the committed choice and tempItem holds the pending one, and OK
 * copies the pending choice over and updates the text. In multi mode, checkedItems is the
 * committed list and tempChecked is the pending array, and OK copies it back and fires
 * multiChoiseOkEvent.
 */
package core.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import core.lang.Event;
import core.lang.EventArgs;
import core.lang.EventHandler;
import core.linq.Enumerable;

import java.util.ArrayList;
import java.util.List;

public class DialogSpinner extends TextView {
  /**
   * Each call to the handler form of setOkListener adds one more handler, and the event is fired
   * only from the multi-choice OK button.
   */
  public Event<MultiChoiceEventArgs> multiChoiseOkEvent = new Event<>();
  public static String EVENT_MULTI_CHOICE = "EVENT_MULTI_CHOICE";

  String okText;
  String negativeText;
  int tempItem;
  /**
   * The builder is kept and reused, so each click builds a new dialog from the latest items and
   * checks.
   */
  AlertDialog.Builder builder;
  int currentItem;
  List<Integer> checkedItems;
  boolean[] tempChecked;
  String[] items;
  DialogInterface.OnClickListener okListener;
  DialogInterface.OnClickListener negativeListener;
  DialogInterface.OnCancelListener cancellistener;

  public DialogSpinner setOkListener(String okText,
                                     EventHandler<MultiChoiceEventArgs> multiChoiseOkHandler) {
    this.okText = okText;
    this.multiChoiseOkEvent.addHandler(multiChoiseOkHandler);
    return this;
  }

  public DialogSpinner setOkListener(String okText,
                                     DialogInterface.OnClickListener okListener) {
    this.okText = okText;
    // okListener is called only from the single-choice OK button.
    this.okListener = okListener;
    return this;
  }

  public DialogSpinner setNegativeListener(String negativeText, DialogInterface.OnClickListener negativeListener) {
    this.negativeText = negativeText;
    this.negativeListener = negativeListener;
    return this;
  }


  public DialogSpinner setCancelListener(DialogInterface.OnCancelListener cancellistener)
  {
    this.cancellistener = cancellistener;
    return this;
  }

  public DialogSpinner(Context context) {
    super(context);
  }

  public DialogSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);

  }

  public DialogSpinner(Context context, AttributeSet attrs, int i) {
    super(context, attrs, i);
  }

  /**
   * Each call replaces the view's click listener, so the mode set by the latest setSpinner call is
   * the one in effect.
   */
  void Init(boolean multiSelect) {
    if (multiSelect) {
      setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          copyCurrentItemsToCheckedItems();
          // The dialog's check changes are written into tempChecked, so they reach checkedItems
          // only when OK is pressed.
          builder.setMultiChoiceItems(items, tempChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
              tempChecked[which] = isChecked;
            }
          }).show();
        }
      });
    } else {
      setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // tempItem is reset on each opening, so a choice from a cancelled dialog is not carried
          // over.
          tempItem = currentItem;
          builder.setSingleChoiceItems(items, currentItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              tempItem = which;
            }
          }).show();
        }
      });

    }
  }

  public int getSelectedItem() {
    return currentItem;
  }

  public void setSpinner(String title, List<String> options, int selectedItem) {
    this.setSpinner(title, options.toArray(new String[options.size()]), selectedItem);
  }

  public void setSpinner(String title, List<String> options, String selectedValue) {
    String[] optionsArray = options.toArray(new String[options.size()]);
    int selectedItem = (Enumerable.from(optionsArray).indexOf(selectedValue));
    this.setSpinner(title, optionsArray, selectedItem);
  }

  public void setSpinner(String title, String[] options, String selectedValue) {
    int selectedItem = Enumerable.from(options).indexOf(selectedValue);
    this.setSpinner(title, options, selectedItem);
  }

  /**
   * selectedItem is an index into options, or -1 for none, which leaves the text empty and no item
   * checked.
   */
  public void setSpinner(String title, String[] options, int selectedItem) {
    // initial settings
    Init(false);

    // tempItem starts equal to currentItem, so pressing OK without picking anything keeps the
    // current choice.
    items = options;
    currentItem = selectedItem;
    tempItem = selectedItem;
    innerOnChange();

    // set dialog
    builder = new AlertDialog.Builder(getContext(), 96)
            .setTitle(title)
            .setPositiveButton(
                    okText,
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        // The pending index is committed before the text is refreshed and the
                        // listener is called.
                        currentItem = tempItem;
                        innerOnChange();
                        // The listener receives the chosen index as its which argument, not the
                        // identifier of the button.
                        if (okListener != null)
                          okListener.onClick(dialog, tempItem);
                      }
                    });
    if (negativeText != null) {
      builder.setNegativeButton(negativeText, negativeListener);
    }
    if (cancellistener != null) {
      builder.setOnCancelListener(cancellistener);
    }
  }

  /**
   * Selected strings are turned into indexes in option order, so options A,B,C with selected C,A
   * give [0,2]. A string that appears twice in the options gets both of its indexes.
   */
  public void setSpinner(String title, String currentValue, List<String> options, List<String> selectedItems) {
    List<Integer> selectedIndexes = new ArrayList<>();
    for (int i = 0; i < options.size(); i++) {
      if (selectedItems.contains(options.get(i)))
        selectedIndexes.add(i);
    }
    this.setSpinner(title, currentValue, options.toArray(new String[options.size()]), selectedIndexes);
  }

  /**
   * The shown text is set once from currentValue, and pressing OK does not change it.
   */
  public void setSpinner(String title, String currentValue, String[] options, List<Integer> checkedItems) {
    // initial settings
    Init(true);
    items = options;
    this.setText(currentValue);
    this.checkedItems = checkedItems;

    // set dialog
    builder = new AlertDialog.Builder(getContext(), 96)
            .setTitle(title)
            .setPositiveButton(okText, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // The checks are committed before the event fires, so handlers read the new list
                // through getSelectedItems.
                copyCheckItemsToCurrentItems();
                multiChoiseOkEvent.fire(new MultiChoiceEventArgs(EVENT_MULTI_CHOICE, DialogSpinner.this));
              }
            });
    if(negativeText != null){
        builder.setNegativeButton(negativeText, negativeListener);
    }
      if (cancellistener != null) {
        builder.setOnCancelListener(cancellistener);
    }
  }

  /**
   * Each opening starts from a new array sized by the current items and checked from the
   * committed checkedItems, so a cancelled choice is discarded. Each index in checkedItems must
   * be below items.length.
   */
  void copyCurrentItemsToCheckedItems() {
    tempChecked = new boolean[items.length];


    for (int currentItem : checkedItems) {
      tempChecked[currentItem] = true;
    }
  }

  /**
   * If the dialog was never opened, tempChecked is null and checkedItems is left untouched.
   */
  void copyCheckItemsToCurrentItems() {
    if (this.tempChecked == null)
      return;

    checkedItems = new ArrayList<>();
    // The list is rebuilt in ascending index order, whatever order it had before.
    for (int i = 0; i < tempChecked.length; i++) {
      if (tempChecked[i])
        checkedItems.add(i);
    }
  }

  void innerOnChange() {
    // A negative index clears the text, and any other index must be within items.
    setText(currentItem < 0 ? null : items[currentItem]);
  }

  /**
   * As an inner class, this reads the spinner's checkedItems at the moment it is called, not a
   * copy taken when the event fired.
   */
  public class MultiChoiceEventArgs extends EventArgs {
    public MultiChoiceEventArgs(String eventName, Object sender) {
      super(eventName, sender);
    }

    public List<Integer> getSelectedItems() {
      return checkedItems;
    }
  }
}
