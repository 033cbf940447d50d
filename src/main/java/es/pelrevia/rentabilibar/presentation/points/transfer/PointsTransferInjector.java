/*
 * The Hilt base casts its generated component to this type to inject the activity.
 */
package es.pelrevia.rentabilibar.presentation.points.transfer;

public interface PointsTransferInjector{
void injectPointsTransfer(PointsTransferActivity pointsTransferActivity);
	
}
