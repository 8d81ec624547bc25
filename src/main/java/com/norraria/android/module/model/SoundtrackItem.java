package com.norraria.android.module.model;

import com.b.a.a.c;

/**
 * 专辑model
 */
public final class SoundtrackItem extends BaseModel {

    @c(a = "itemId")
    public String itemId;

    @c(a = "title")
    public String title;

    @c(a = "audio")
    public AudioInfo audio;

    @Override
    public final int hashCode() {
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
