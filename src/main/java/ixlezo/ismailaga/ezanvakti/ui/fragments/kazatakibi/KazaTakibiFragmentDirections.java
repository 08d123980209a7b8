/*
 * Wraps one navigation action id in a NavDirections object with no arguments; the private
 * constructor keeps the class from being instantiated.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kazatakibi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ixlezo.ismailaga.ezanvakti.R;

public class KazaTakibiFragmentDirections {
  private KazaTakibiFragmentDirections() {
  }

  public static NavDirections actionPrayerFragmentToComponentReplaceFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_componentReplaceFragment);
  }
}
