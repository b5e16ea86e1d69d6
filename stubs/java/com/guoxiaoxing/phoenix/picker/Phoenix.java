// Stand-in for Phoenix (com.guoxiaoxing.phoenix, the image picker; not served by Maven Central):
// starts no picker screen. A result Intent carries the picked media as an ArrayList<MediaEntity>
// under EXTRA_PICK_RESULT; without one there is no media.
package com.guoxiaoxing.phoenix.picker;

import android.content.Intent;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Phoenix {

    public static final String EXTRA_PICK_RESULT = "PHOENIX_RESULT";

    private Phoenix() {
    }

    public static PhoenixOption with() {
        return new PhoenixOption();
    }

    @SuppressWarnings("unchecked")
    public static List<MediaEntity> result(Intent data) {
        if (data != null) {
            Serializable picked = data.getSerializableExtra(EXTRA_PICK_RESULT);
            if (picked instanceof List) {
                return new ArrayList<>((List<MediaEntity>) picked);
            }
        }
        return new ArrayList<>();
    }
}
