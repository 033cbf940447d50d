package app.destinations;

import android.os.Bundle;

import com.ramcosta.composedestinations.spec.Direction;

import kotlin.Unit;

/**
 * A destination without arguments: its route is also the direction that reaches it.
 */
public interface AppDestination extends ArgsAppDestination<Unit>, Direction {

	@Override
	default String getBaseRoute() {
		return getRoute();
	}

	@Override
	default Unit argsFrom(Bundle bundle) {
		return Unit.INSTANCE;
	}

	@Override
	default Direction invoke(Unit navArgs) {
		return this;
	}
}
