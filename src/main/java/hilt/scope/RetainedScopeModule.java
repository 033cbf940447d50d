/*
 * Declares an empty final DomainModel subclass, adding no fields or methods.
 */
package hilt.scope;

import app.model4.DomainModel;

public final class RetainedScopeModule extends DomainModel {

}
