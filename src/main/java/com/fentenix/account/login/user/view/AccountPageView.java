package com.fentenix.account.login.user.view;

/**
 * 账号对话框的页面, 日志标签用它的名字
 */
public class AccountPageView {
}
