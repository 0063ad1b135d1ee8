package com.dravator.basic.dao.model.response.news;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.city.CityPostBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

/**
 * One item of a news list as the server sends it. Its kind is its contentType (5 and 15 audio, 22 and 23 radio and
 * television, 40000 an advert video); a media account's item carries its MediaBean, a city post its CityPostBean.
 * Two items are equal when their ids are, so a list drops an item already shown.
 */
public class NewsItemBean {
    private String id;
    private String contentId;
    private String title;
    private String url;
    private String publishTime;
    private String channelId;
    private String channelName;
    private String mCoverImg_s;
    private String carouselImg;
    private int contentType;
    private int commentCount;
    private int visitCount;
    private int isTop;
    private boolean recommend;
    private String tally;
    private int signType;
    private boolean nrr;
    private int isComment = 1;
    private int isCheck;
    private int isShield;
    private StyleCardBean styleCardBean;
    private MediaBean mediaBean;
    private NewsArticleBean articleBean;
    private CityPostBean cityPostBean;
    private NewsTopicBean topicBean;
    private RadioTelevisionBean radioTelevisionBean;

    public String getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public String getCarouselImg() {
        return TextUtils.isEmpty(carouselImg) ? mCoverImg_s : carouselImg;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getIsTop() {
        return isTop;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public String getTally() {
        return tally;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public boolean isNRR() {
        return nrr;
    }

    /** An article of the site (praised and collected by id), as opposed to a media account's item or a city post. */
    public boolean isArticle() {
        return mediaBean == null && cityPostBean == null;
    }

    public boolean isSubscribe() {
        return mediaBean != null;
    }

    public boolean isComment() {
        return isComment == 1;
    }

    public boolean isCheck() {
        return isCheck == 1;
    }

    public boolean isShield() {
        return isShield == 1;
    }

    public StyleCardBean getStyleCardBean() {
        return styleCardBean;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public NewsArticleBean getArticleBean() {
        return articleBean;
    }

    public CityPostBean getCityPostBean() {
        return cityPostBean;
    }

    public NewsTopicBean getTopicBean() {
        return topicBean;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NewsItemBean && TextUtils.equals(id, ((NewsItemBean) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
