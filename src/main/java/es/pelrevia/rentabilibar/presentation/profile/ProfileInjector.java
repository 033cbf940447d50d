/*
 * The Hilt base casts its generated component to this type to inject the activity.
 */
package es.pelrevia.rentabilibar.presentation.profile;

public interface ProfileInjector{
void injectProfile(ProfileActivity profileActivity);
	
}
