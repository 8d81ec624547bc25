/*
 * A published work: its id and permalink, its image and video, and the soundtrack it uses. As with
 * SoundtrackItem, equality and hashing depend on itemId alone. Two items with the same id are
 * equal whatever their other fields hold, and two items whose ids are both null are also equal.
 */
package com.norraria.android.module.model;

import com.google.gson.annotations.SerializedName;

public final class WorkSetItem {

    @SerializedName("itemId")
    public String itemId;

    @SerializedName("permalink")
    public String permalink;

    @SerializedName("image")
    public ImageInfo image;

    @SerializedName("video")
    public VideoInfo video;

    @SerializedName("soundtrack")
    public SoundtrackItem soundtrack;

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

        final WorkSetItem other = (WorkSetItem) obj;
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
