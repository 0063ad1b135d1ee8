/*
 * Praise reply: status is public and isSuccess compares it with 200, while isAttend has a getter
 * and a setter.
 */
package com.dravator.basic.dao.model.response.news;

public class NewsNRRPraiseData {
    public int status;
    private int isAttend;

    public boolean isSuccess() {
        return status == 200;
    }

    public int getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(int isAttend) {
        this.isAttend = isAttend;
    }
}
