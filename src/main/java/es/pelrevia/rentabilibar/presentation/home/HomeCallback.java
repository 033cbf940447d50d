package es.pelrevia.rentabilibar.presentation.home;

import functions.Callback;
import lang.VoidValue;

/**
 * Lets home content open a bottom sheet whose callback starts a search.
 */
public interface HomeCallback {

    void showBottomSheet(Callback<VoidValue> startSearch);
}
