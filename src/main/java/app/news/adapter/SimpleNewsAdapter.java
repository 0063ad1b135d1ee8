/*
 * Gives BaseAdapter a concrete name without changing its behaviour.
 */
package app.news.adapter;

import android.content.Context;

public class SimpleNewsAdapter extends BaseAdapter {

    public SimpleNewsAdapter(Context mContext) {
        super(mContext);
    }
}
