/*
 * Callback that LoadShayariList's onPostExecute calls on the main thread with its list.
 */
package com.dorraro.util;

import com.dorraro.model.Shayari;

import java.util.List;

public interface ILoadListener {

    void onLoadCompleted(List<Shayari> result);
}
