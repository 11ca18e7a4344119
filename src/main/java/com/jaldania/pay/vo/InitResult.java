/*
 * Holds the init outcome of one payment setup: an int value for each of mm, egame, cucc and ctcc,
 * an error message and an isInit flag, all set and read through plain accessors.
 */
package com.jaldania.pay.vo;

public class InitResult {
	private int mm;
	private int  egame;
	private int  cucc;
	private int  ctcc;
	/** 错误信息 */
	private String error;
	/** ctcc是否已经初始化 **/
	private boolean isInit;
	public int getMm() {
		return mm;
	}
	public void setMm(int mm) {
		this.mm = mm;
	}
	public int getEgame() {
		return egame;
	}
	public void setEgame(int egame) {
		this.egame = egame;
	}
	public int getCucc() {
		return cucc;
	}
	public void setCucc(int cucc) {
		this.cucc = cucc;
	}
	public int getCtcc() {
		return ctcc;
	}
	public void setCtcc(int ctcc) {
		this.ctcc = ctcc;
	}
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	public boolean isInit() {
		return isInit;
	}
	public void setInit(boolean isInit) {
		this.isInit = isInit;
	}
	
	/**
	 * The output omits isInit; for example mm=1, egame=0, cucc=0, ctcc=2 and a null error give
	 * "mm:1,egame:0,cucc:0,ctcc:2,error:null".
	 */
	@Override
	public String toString() {
		StringBuffer sb = new  StringBuffer();
		sb.append("mm").append(":").append(mm).append(",")
		.append("egame").append(":").append(egame).append(",")
		.append("cucc").append(":").append(cucc).append(",")
		.append("ctcc").append(":").append(ctcc).append(",")
		.append("error").append(":").append(error);
		return  sb.toString();
	}

}
