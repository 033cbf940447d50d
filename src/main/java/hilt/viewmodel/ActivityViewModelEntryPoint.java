/*
 * Exposes HiltViewModelFactory.ActivityDependencies under a public interface name, adding no
 * members.
 */
package hilt.viewmodel;

public interface ActivityViewModelEntryPoint extends HiltViewModelFactory.ActivityDependencies { }
