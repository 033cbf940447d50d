/*
 * Callback asking the home screen to show a bottom sheet, given a no-argument action that starts a
 * search.
 */
package es.pelrevia.rentabilibar.presentation.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface HomeCallback {

    void showBottomSheet(Function0<Unit> startSearch);
}
