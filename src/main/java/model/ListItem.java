package model;

/**
 * An item of a checklist whose readiness the item list presenter tracks.
 */
public interface ListItem {
}
