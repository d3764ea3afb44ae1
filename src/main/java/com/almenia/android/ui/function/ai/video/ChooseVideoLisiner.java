/*
 * Callback through which the adapter reports the tapped item's position.
 */
package com.almenia.android.ui.function.ai.video;

public interface ChooseVideoLisiner  {
    void  choose(int position);
}
