/*
 * Gives the prayer screen one static factory per navigation action. Each method wraps a single
 * action id from the navigation resources in an ActionOnlyNavDirections, which carries no
 * arguments. A caller passes the result to a NavController's navigate to move to the target
 * screen. Adding a destination means adding an action id to the navigation graph resources and a
 * matching method here.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.prayer;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ixlezo.ismailaga.ezanvakti.R;

@SuppressWarnings("unused")
public class PrayerFragmentDirections {
  /**
   * The class holds only static factories, so the private constructor blocks instances.
   */
  private PrayerFragmentDirections() {
  }

  /**
   * Every factory returns a new object and never null, as the annotation states.
   */
  @NonNull
  public static NavDirections actionPrayerFragmentToKuranFragment() {
    // For example, navigating with this result follows the action whose id is
    // action_prayerFragment_to_kuranFragment, with no bundle attached.
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_kuranFragment);
  }

  @NonNull
  public static NavDirections actionPrayerFragmentToQiblaFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_qiblaFragment);
  }

  @NonNull
  public static NavDirections actionPrayerFragmentToMoreFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_moreFragment);
  }

  @NonNull
  public static NavDirections actionPrayerFragmentToZikirmatikFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_zikirmatikFragment);
  }

  /**
   * Each method differs only in the R.id action it wraps, so a mistyped id sends the user to the
   * wrong screen without any error.
   */
  @NonNull
  public static NavDirections actionPrayerFragmentToCommonPrayersFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_commonPrayersFragment);
  }

  @NonNull
  public static NavDirections actionPrayerFragmentToCommonHatimsFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_commonHatimsFragment);
  }

  @NonNull
  public static NavDirections actionPrayerFragmentToImsakiyeFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_imsakiyeFragment);
  }

  @NonNull
  public static NavDirections actionPrayerFragmentToReligiousDaysFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_religiousDaysFragment);
  }

  @NonNull
  public static NavDirections actionPrayerFragmentToAnnouncementsFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_announcementsFragment);
  }

  @NonNull
  public static NavDirections actionPrayerFragmentToKazaTakibiFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_kazaTakibiFragment);
  }

  @NonNull
  public static NavDirections actionPrayerFragmentToLibraryFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_libraryFragment);
  }

  @NonNull
  public static NavDirections actionPrayerFragmentToContactUsFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_contactUsFragment);
  }

  @NonNull
  public static NavDirections actionPrayerFragmentToCommonZikirsFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_commonZikirsFragment);
  }

  @NonNull
  public static NavDirections actionPrayerFragmentToLiveMekkeFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_liveMekkeFragment);
  }

  @NonNull
  public static NavDirections actionPrayerFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_settingsFragment);
  }

  @NonNull
  public static NavDirections actionPrayerFragmentToComponentReplaceFragment() {
    // If an action id is removed from the navigation resources, its method here stops compiling,
    // because R.id no longer has that field.
    return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_componentReplaceFragment);
  }
}
