package app.news.adapter;

import android.content.Context;

/** The rows of a topic's timeline: news rows of the topic's channel, in the order the timeline gives. */
public class TopicTimeAdapter extends BaseAdapter {

    public TopicTimeAdapter(Context context) {
        super(context);
    }
}
