package reportmanager;

import android.util.Log;

import reportinfo.NewsReportInfo;

/**
 * Reports readers' praises and collects to the news-data platform. That platform's SDK is not in this program:
 * the reports are logged.
 */
public class NewsReportManager {
    private static final NewsReportManager INSTANCE = new NewsReportManager();

    public static NewsReportManager getInstance() {
        return INSTANCE;
    }

    public void reportPraise(NewsReportInfo info) {
        Log.d("NewsReport", "praise " + info);
    }

    public void reportCollect(NewsReportInfo info) {
        Log.d("NewsReport", "collect " + info);
    }
}
