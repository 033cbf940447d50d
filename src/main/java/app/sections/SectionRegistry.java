/*
 * Holds three fixed navigation sections, for loans, training and training home, each built once at
 * class load. Each has a name, a start destination and a list of the destinations it groups, and
 * in all three the start destination also appears in its own list. Callers reach them through
 * INSTANCE's getters, which return the same shared objects on every call.
 */
package app.sections;

import app.destinations.ArgsAppDestination;
import app.destinations.CourseHomeDestination;
import app.destinations.FormationDetailDestination;
import app.destinations.FormationDetailHomeDestination;
import app.destinations.FormationsDestination;
import app.destinations.FormationsFiltersDestination;
import app.destinations.FormationsFiltersHomeDestination;
import app.destinations.FormationsHomeDestination;
import app.destinations.LoanDetailDestination;
import app.destinations.LoansDestination;
import app.destinations.RefreshKey;
import app.destinations.WebViewDestination;

import kotlin.collections.CollectionsKt;

public final class SectionRegistry {
    private static final Section loansSection = new Section("loans_section", LoansDestination.INSTANCE, CollectionsKt.listOf(new ArgsAppDestination[]{LoanDetailDestination.INSTANCE, LoansDestination.INSTANCE, WebViewDestination.INSTANCE}), null, 8, null);
    /**
     * INSTANCE is created after loansSection but before the two training sections, so the private
     * constructor must not read those two fields or it would see null.
     */
    public static final SectionRegistry INSTANCE = new SectionRegistry();
    public static final int SECTION_LIMIT = 8;
    private static final Section trainingHomeSection = new Section("training_home", FormationsHomeDestination.INSTANCE, CollectionsKt.listOf(new ArgsAppDestination[]{CourseHomeDestination.INSTANCE, FormationDetailHomeDestination.INSTANCE, FormationsFiltersHomeDestination.INSTANCE, FormationsHomeDestination.INSTANCE}), null, 8, null);
    private static final Section trainingSection = new Section("training", FormationsDestination.INSTANCE, CollectionsKt.listOf(new ArgsAppDestination[]{RefreshKey.INSTANCE, FormationDetailDestination.INSTANCE, FormationsFiltersDestination.INSTANCE, FormationsDestination.INSTANCE}), null, 8, null);

    private SectionRegistry() {
    }

    public final Section getLoansSection() {
        return loansSection;
    }

    public final Section getTrainingSection() {
        return trainingSection;
    }

    public final Section getTrainingHomeSection() {
        return trainingHomeSection;
    }
}
