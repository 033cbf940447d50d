package fs;

import java.util.Collection;

/**
 * Collection of f_2 elements that also implements kotlin.jvm.internal.markers.KMappedMarker.
 */
public interface g_2 extends Collection<f_2>, kotlin.jvm.internal.markers.KMappedMarker {
}
