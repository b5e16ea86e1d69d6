/*
 * Identifies one question-type filter by its type id and name and carries a map for that type;
 * equality and hashing use only the id and name.
 */
package com.solladex.lorvivo.entity.question;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 筛选状态
 *
 */
public class ScreeningState implements Serializable{

	private static final long serialVersionUID = -5751178621271879128L;

	public ScreeningState() {
		super();
	}

	public ScreeningState(int tid, String tname) {
		super();
		this.tid = tid;
		this.tname = tname;
	}
	/**题目种类id ，也是集合的id（map的键）*/
	private int tid; 
	/**题目种类名称，也是集合的名称map Key*/
	private String tname;

	Map<Integer,Integer> secrenmap = new HashMap<Integer, Integer>();
	
	public Map<Integer, Integer> getSecrenmap() {
		return secrenmap;
	}

	public void setSecrenmap(Map<Integer, Integer> secrenmap) {
		this.secrenmap = secrenmap;
	}
	
	public int getTid() {
		return tid;
	}
	public void setTid(int tid) {
		this.tid = tid;
	}
	public String getTname() {
		return tname;
	}
	public void setTname(String tname) {
		this.tname = tname;
	}

	/**
	 * 重写比较函数
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ScreeningState)) {
			return false;
		}
		ScreeningState stu = (ScreeningState) obj;
		// The map is ignored, so two states with the same tid and tname are equal even if their
		// maps differ; a null obj fails the instanceof check and gives false.
		return (this.tid == stu.tid) && (this.tname == null ? stu.tname == null : this.tname.equals(stu.tname));
	}
	/**
	 * 重写hashcode函数
	 */
	@Override
	public int hashCode() {
		// Concatenates id and name, so tid 5 with tname null hashes "5null"; equal objects build
		// the same string, keeping hashCode consistent with equals.
		String temp = this.tid + this.tname;
		return temp.hashCode();
	}
	
}
