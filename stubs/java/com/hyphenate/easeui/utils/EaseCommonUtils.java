// Stands in for EaseUI's com.hyphenate.easeui.utils.EaseCommonUtils: a message's one-line summary.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {

    public static String getMessageDigest(EMMessage message, Context context) {
        if (message.getType() == EMMessage.Type.TXT) {
            // Unlike EaseUI, non-text messages give an empty digest here.
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        return "";
    }
}
