package app.dao;

import java.util.List;

import chat.model.CifHolder;
import chat.model.VisitorProfile;

/**
 * Operations on the stored visitor profile entries.
 */
public interface EntryDao {

    /**
     * Method to get all the stored entries.
     *
     * @return List<VisitorProfile>
     */
    List<VisitorProfile> getAllEntries();


    /**
     * Method to delete a record using a specific ID value.
     */
    void deleteById(String id);

    /**
     * Insert CIF holder data.
     *
     * @param  cif a {@link  CifHolder} object.
     */
    void insertItem(CifHolder cif);

    /**
     * Insert VisitorProfile data.
     *
     * @param profile a {@link VisitorProfile} object.
     */
    void insertEntry(VisitorProfile profile);

    /**
     * Update the visitor profile entry.
     *
     * @param profile a {@link  VisitorProfile} object.
     */
    void updateEntry(VisitorProfile profile);


    /**
     * Delete all entries.
     */
    void deleteAll();

    /**
     * Method to get VisitorProfile using a specific ID value.
     */
    VisitorProfile getEntryById(String id);

    /**
     * Retrieve the keys of all entries.
     */
    List<String> getEntryKeys();


    /**
     * Clear all entries.
     */
    void clearAll();
}
