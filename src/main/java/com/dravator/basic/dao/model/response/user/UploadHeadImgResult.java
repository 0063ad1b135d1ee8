package com.dravator.basic.dao.model.response.user;

/**
 * The server's answer to a new profile picture.
 */
public class UploadHeadImgResult {
}
