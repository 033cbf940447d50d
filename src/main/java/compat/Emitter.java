package compat;

/**
 * Marker interface that only re-exposes the core emitter type under this package.
 */
public interface Emitter<T> extends core.BaseEmitter<T> { }
