/*
 * Implements NavGraphSpec from fixed values. The constructor indexes the destinations by getRoute
 * into a map that cannot be changed. The getters return what was stored, and getRoute and
 * getRouteName both give routeName. The second constructor fills in an empty list of nested graphs
 * when asked to, and then delegates to the first.
 */
package app.sections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ramcosta.composedestinations.spec.DestinationSpec;
import com.ramcosta.composedestinations.spec.NavGraphSpec;
import com.ramcosta.composedestinations.spec.Route;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A navigation graph of the app: its route name, the route it starts at, its destinations (found
 * by route) and its nested graphs, which default to none.
 */
public final class Section implements NavGraphSpec {

    private final String routeName;
    private final Route startDestination;
    private final Map<String, DestinationSpec<?>> destinations;
    private final List<NavGraphSpec> children;

    public Section(String routeName, Route startDestination, List<? extends DestinationSpec> destinations,
            List<NavGraphSpec> children) {
        this.routeName = routeName;
        this.startDestination = startDestination;
        // LinkedHashMap keeps the list's order; when two destinations share a route, the later one
        // replaces the earlier one in the earlier one's place.
        Map<String, DestinationSpec<?>> byRoute = new LinkedHashMap<>();
        for (DestinationSpec<?> destination : destinations) {
            byRoute.put(destination.getRoute(), destination);
        }
        // Callers can read this map but not change it, and later changes to the destinations list
        // do not reach it.
        this.destinations = Collections.unmodifiableMap(byRoute);
        this.children = children;
    }

    /**
     * The form with defaults: bit 8 of mask set means no nested graphs were given.
     */
    public Section(String routeName, Route startDestination, List<? extends DestinationSpec> destinations,
            List<NavGraphSpec> children, int mask, DefaultConstructorMarker marker) {
        // With mask 8 the given children are ignored and an empty list is used; with mask 0 they
        // are kept. The marker is never read.
        this(routeName, startDestination, destinations,
                (mask & 8) != 0 ? Collections.<NavGraphSpec>emptyList() : children);
    }

    public String getRouteName() {
        return routeName;
    }

    @Override
    public String getRoute() {
        return routeName;
    }

    @Override
    public Route getStartRoute() {
        return startDestination;
    }

    @Override
    public Map<String, DestinationSpec<?>> getDestinationsByRoute() {
        return destinations;
    }

    @Override
    public List<NavGraphSpec> getNestedNavGraphs() {
        return children;
    }
}
