package api;

/**
 * Holds the switch that says whether the tutorial was already shown.
 */
public interface FlagHolder {
  boolean isTutorialShown();

  void setTutorialShown(boolean shown);
}
