/*
 * An empty model class with no fields or methods to read.
 */
package com.dravator.basic.dao.model.response.user;

public class MiniProgramBean {
}
