/*
 * Holds one salary entry: an id, start and end amounts, a range text in rang, a state code and the
 * TOUCH_TYPE flag. Each has a plain accessor with no null substitution or range checks.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

public class SalaryBean {
	
	private int id;
	
	private int startSalary;
	
	private int endSalary;
	
	private String rang;
	
	private int state;
	
	private boolean TOUCH_TYPE;

	public boolean isTOUCH_TYPE() {
		return TOUCH_TYPE;
	}

	/**
	 * The parameter is spelled tOUCH_TYPE, so the field can be assigned without this.
	 */
	public void setTOUCH_TYPE(boolean tOUCH_TYPE) {
		TOUCH_TYPE = tOUCH_TYPE;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getStartSalary() {
		return startSalary;
	}

	public void setStartSalary(int startSalary) {
		this.startSalary = startSalary;
	}

	public int getEndSalary() {
		return endSalary;
	}

	public void setEndSalary(int endSalary) {
		this.endSalary = endSalary;
	}

	public String getRang() {
		return rang;
	}

	public void setRang(String rang) {
		this.rang = rang;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	

}
