package com.dravator.basic.dao.model.response.news;

/** The live channel of a radio or television item (content types 22 and 23), with the programme now on air. */
public class RadioTelevisionBean {
    private String liveProgramName;

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }
}
