package com.norraria.android.module.model;

import com.b.a.a.c;

public final class WorkSetItem {

    @c(a = "itemId")
    public String itemId;

    @c(a = "permalink")
    public String permalink;

    @c(a = "image")
    public ImageInfo image;

    @c(a = "video")
    public VideoInfo video;

    @c(a = "soundtrack")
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
