/*
 * An empty class with no fields or methods.
 */
package com.fentenix.account.login.user.view;

public class AccountPageView {
}
