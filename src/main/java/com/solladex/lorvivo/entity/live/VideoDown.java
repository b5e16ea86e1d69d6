/*
 * Describes one video entry for local caching: id, name, play time, raw and display cache size,
 * file path, chapter name and two cache flags, plus an insertion-ordered map of nested VideoDown
 * entries. Fields are package-private, so classes in this package can read them without the
 * accessors.
 */
package com.solladex.lorvivo.entity.live;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class VideoDown implements Serializable {

	/**
	 * Fixed so previously serialized instances keep deserializing after compatible edits; changing
	 * it makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -2041029301882267360L;
	int vid;
	String vname;
	int playtime;
	int cacheSize;
	/**
	 * Starts as "0 MB" and is set on its own; nothing here keeps it in step with cacheSize.
	 */
	String filecacheSize="0 MB";
	/**
	 * Starts empty, not null, and keeps its keys in insertion order.
	 */
	LinkedHashMap<Integer, VideoDown> vmap=new LinkedHashMap<>(0);

	/**
	 * Both boxed flags start false, but their setters accept null, and unboxing null into a
	 * boolean throws NullPointerException.
	 */
	Boolean cacheState=false;
	Boolean iscachedown=false;
	String path="";
	String chptname;
	
	
	
	
	public String getFilecacheSize() {
		return filecacheSize;
	}
	public void setFilecacheSize(String filecacheSize) {
		this.filecacheSize = filecacheSize;
	}
	public String getChptname() {
		return chptname;
	}
	public void setChptname(String chptname) {
		this.chptname = chptname;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public Boolean getIscachedown() {
		return iscachedown;
	}
	public void setIscachedown(Boolean iscachedown) {
		this.iscachedown = iscachedown;
	}
	public Boolean getCacheState() {
		return cacheState;
	}
	public void setCacheState(Boolean cacheState) {
		this.cacheState = cacheState;
	}
	public LinkedHashMap<Integer, VideoDown> getVmap() {
		return vmap;
	}
	public void setVmap(LinkedHashMap<Integer, VideoDown> vmap) {
		this.vmap = vmap;
	}
	public int getVid() {
		return vid;
	}
	public void setVid(int vid) {
		this.vid = vid;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public int getPlaytime() {
		return playtime;
	}
	public void setPlaytime(int playtime) {
		this.playtime = playtime;
	}
	public int getCacheSize() {
		return cacheSize;
	}
	public void setCacheSize(int cacheSize) {
		this.cacheSize = cacheSize;
	}
	public VideoDown(){
		
	}
	

}
