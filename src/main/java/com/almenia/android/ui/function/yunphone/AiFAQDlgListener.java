/*
 * Callback that receives the final question item when the Q&A dialog finishes.
 */
package com.almenia.android.ui.function.yunphone;

import com.almenia.data.bean.resp.QuestionData;

public interface AiFAQDlgListener {
    void setFinish(QuestionData questionData);
}
