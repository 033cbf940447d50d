/*
 * Stores whether the tutorial has been shown as one boolean in DiskDataStore, under the
 * key_show_tutorial key that both methods use.
 */
package app.repository

import api.FlagHolder
import app.storage.DiskDataStore

class TutorialRepository(
    private val diskDataStore: DiskDataStore
) : FlagHolder {

    override fun isTutorialShown(): Boolean {
        return diskDataStore.getBoolean(key = "key_show_tutorial")
    }

    override fun setTutorialShown(shown: Boolean) {
        diskDataStore.putBoolean(key = "key_show_tutorial", value = shown)
    }

}
