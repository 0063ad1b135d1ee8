/*
 * A mutable holder filled through setters before a report.
 */
package reportinfo;

/** What is reported of an item praised or collected. */
public class NewsReportInfo {
    private String id;
    private String title;
    private String url;
    private String publishTime;
    private String channelId;
    private String coverImg;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    @Override
    public String toString() {
        // All six fields are joined with single spaces, and unset ones print as null; for example,
        // id n1 with only a title set gives "n1 Title null null null null".
        return id + " " + title + " " + url + " " + publishTime + " " + channelId + " " + coverImg;
    }
}
