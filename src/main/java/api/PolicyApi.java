package api;

import results.PolicyResult;

/**
 * Fetches a policy by name for a login.
 */
public interface PolicyApi {
  PolicyResult getPolicy(String name, String loginId);
}
