package compat;

/**
 * Marker interface that only re-exposes the navigation host's dependencies-container builder under this package.
 */
public interface Emitter<T> extends com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder<T> { }
