/*
 * Static setter that assigns a transfer presenter to the activity's presenter field; null is
 * stored as given.
 */
package es.pelrevia.rentabilibar.presentation.points.transfer;

public final class PointsTransferMembersInjector {

	public static void injectPresenter(PointsTransferActivity instance, TransferPresenter presenter)
	{
		instance.presenter = presenter;
	}
}
