/*
 * A soundtrack entry with its id, title and audio. Two entries are equal exactly when their itemId
 * strings match, so collections treat copies of one soundtrack from different replies as the same
 * item.
 */
package com.norraria.android.module.model;

import com.google.gson.annotations.SerializedName;

/**
 * 专辑model
 */
public final class SoundtrackItem extends BaseModel {

    @SerializedName("itemId")
    public String itemId;

    @SerializedName("title")
    public String title;

    @SerializedName("audio")
    public AudioInfo audio;

    @Override
    public final int hashCode() {
        // Hashes only itemId so that it stays consistent with equals; a null itemId gives 31.
        return 31 + ((itemId == null) ? 0 : itemId.hashCode());
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        final SoundtrackItem other = (SoundtrackItem) obj;
        if (itemId == null) {
            if (other.itemId != null) {
                return false;
            }
        } else if (!itemId.equals(other.itemId)) {
            return false;
        }

        return true;
    }

}
