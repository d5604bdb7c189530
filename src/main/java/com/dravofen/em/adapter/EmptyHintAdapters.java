/*
 * Builds single-row SimpleAdapters that show a fixed hint in an otherwise empty list, using the
 * layout_listview_nomessage_adpter row. Each method creates a one-entry list whose map uses the
 * same ResultCodes constant as both key and value. The from/to pair then copies that constant's
 * text into msg_text.
 */
package com.dravofen.em.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.dravofen.entermove.R;
import com.dravofen.em.constant.ResultCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyHintAdapters {

    /**
     * The adapter's count is one, so a ListView given it shows the hint row rather than treating
     * itself as empty.
     */
    public SimpleAdapter createEmptyHintAdapter(Context context) {

        String[] from = new String[]{ResultCodes.STORE_NO_ROOM_MESSAGE};
        int[] to = new int[]{R.id.msg_text};

        List<Map<String, String>> emptyHintData = new ArrayList<>();
        Map<String, String> item = new HashMap<>();
        item.put(ResultCodes.STORE_NO_ROOM_MESSAGE, ResultCodes.STORE_NO_ROOM_MESSAGE);
        emptyHintData.add(item);

        return new SimpleAdapter(context, emptyHintData,
                R.layout.layout_listview_nomessage_adpter, from, to);
    }

    /**
     * Built the same way as createEmptyHintAdapter; only the STORE_NO_PACKAGE_MESSAGE constant
     * differs.
     */
    public SimpleAdapter createEmptyMessageHintAdapter(Context context) {

        String[] from = new String[]{ResultCodes.STORE_NO_PACKAGE_MESSAGE};
        int[] to = new int[]{R.id.msg_text};

        List<Map<String, String>> emptyHintData = new ArrayList<>();
        Map<String, String> item = new HashMap<>();
        item.put(ResultCodes.STORE_NO_PACKAGE_MESSAGE, ResultCodes.STORE_NO_PACKAGE_MESSAGE);
        emptyHintData.add(item);

        return new SimpleAdapter(context, emptyHintData,
                R.layout.layout_listview_nomessage_adpter, from, to);
    }

}
