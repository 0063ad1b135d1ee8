/*
 * An empty model class with no fields or methods to read.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class CommentPraiseBean {
}
