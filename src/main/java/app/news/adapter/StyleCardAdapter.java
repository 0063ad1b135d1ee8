package app.news.adapter;

import android.content.Context;

/** The adapter of a style-card channel: its rows are mostly style cards, drawn as BaseAdapter draws them. */
public class StyleCardAdapter extends BaseAdapter {

    public StyleCardAdapter(Context context) {
        super(context);
    }
}
