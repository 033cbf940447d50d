package api;

import results.ProfileDetails;
import results.ProfileOverview;
import results.ProfileResult;

/**
 * Profile data in three forms; the argument order differs between methods.
 */
public interface ProfileApi {
  ProfileResult getProfile(String sessionId, String profileId);

  ProfileDetails getProfileDetails(String profileId, String sessionId);

  ProfileOverview getProfileOverview(String profileId, String sessionId);
}
