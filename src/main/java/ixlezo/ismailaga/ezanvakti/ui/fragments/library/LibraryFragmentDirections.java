/*
 * Gives a navigation action from the library screen to the read-book screen with no arguments, by
 * wrapping the action id in ActionOnlyNavDirections.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.library;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ixlezo.ismailaga.ezanvakti.R;

public class LibraryFragmentDirections {
    private LibraryFragmentDirections() {
    }

    public static NavDirections actionLibraryFragmentToReadBookFragment() {
        return new ActionOnlyNavDirections(R.id.action_libraryFragment_to_readBookFragment);
    }
}
