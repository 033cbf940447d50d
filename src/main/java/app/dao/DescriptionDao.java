/*
 * Storage contract for labeled text descriptions: clear all, read all, insert one.
 */
package app.dao;

import java.util.List;

import chat.model.LabeledText;

public interface DescriptionDao {

    void clearDescriptions();

    List<LabeledText> getDescriptions();

    void insertDescription(LabeledText description);
}
