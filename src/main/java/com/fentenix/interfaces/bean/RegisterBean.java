/*
 * A plain mutable pair of strings; both stay null until their setters run. AccountViewManager
 * shares one instance.
 */
package com.fentenix.interfaces.bean;

/**
 * 注册/找回密码提交的数据
 */
public class RegisterBean {
	private String LName; // 手机号
	private String VCode; // 验证码

	public String getLName() {
		return LName;
	}

	public void setLName(String LName) {
		this.LName = LName;
	}

	public String getVCode() {
		return VCode;
	}

	public void setVCode(String VCode) {
		this.VCode = VCode;
	}
}
