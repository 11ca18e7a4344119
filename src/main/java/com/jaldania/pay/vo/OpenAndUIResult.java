package com.jaldania.pay.vo;

/**
 * Plain holder of the two open codes: crack and UI.
 */
public class OpenAndUIResult {
	private int isOpenCrack;
	private int isOpenUI;
	public int getIsOpenCrack() {
		return isOpenCrack;
	}
	public void setIsOpenCrack(int isOpenCrack) {
		this.isOpenCrack = isOpenCrack;
	}
	public int getIsOpenUI() {
		return isOpenUI;
	}
	public void setIsOpenUI(int isOpenUI) {
		this.isOpenUI = isOpenUI;
	}

}
