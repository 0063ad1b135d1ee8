package com.dravator.basic.dao.logic.user;

/**
 * The logout request. Its class name tags the request's errors handed to ModifyUserInfoWrapper.View.handleError.
 */
public class LoginOutLogic {
}
