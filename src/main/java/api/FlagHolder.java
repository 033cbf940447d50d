package api;

/**
 * Holds one boolean switch that can be read and set.
 */
public interface FlagHolder {
  boolean isEnabled();

  void setEnabled(boolean enabled);
}
