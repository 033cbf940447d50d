/*
 * Declares an empty final DomainModel subclass with nothing of its own.
 */
package hilt.scope;

import app.model4.DomainModel;

public final class ViewModelCacheModule extends DomainModel {
}
