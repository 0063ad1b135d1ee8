package com.dravator.basic.dao.model.response.main;

import java.util.List;

/** The site's splash advert: its cards and how many seconds the advert stays. */
public class SplashADResult {
    private int showTime;
    private List<Card> cards;

    public int getShowTime() {
        return showTime;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    /** One advert picture and the page it links to. */
    public static class Card {
        private String title;
        private String imageUrl;
        private String linkUrl;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
