/*
 * Holds question-filter state: five maps, one per question type, from type id to a zero-based
 * array index, plus a converted question entity, a map of such maps keyed by set, a count of
 * question kinds and a subcourse id. getSecrenmap folds the five type maps into one combined map
 * each time it is called.
 */
package com.solladex.lorvivo.entity.question;

import com.lorvivo.greendao.entity.Inforproblem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 筛选筛选判断题    
 *
 */
public class Filter implements Serializable {
	private static final long serialVersionUID = 5486813045676092807L;
	/**
	 * Capacity 5 is only a sizing hint; the map grows past it, and as a LinkedHashMap it keeps
	 * keys in first-insertion order.
	 */
	private Map<Integer, Integer> secrenmap = new LinkedHashMap<Integer, Integer>(5);
	private Inforproblem inforprobm;//转换体
	public Inforproblem getInforprobm() {
		return inforprobm;
	}
	public void setInforprobm(Inforproblem inforprobm) {
		this.inforprobm = inforprobm;
	}
	/**单选 健=题型id 值= 数组下标index(从0开始)
	 * tid = typeid*/
	Map<Integer,Integer> tidanMap = new LinkedHashMap<Integer, Integer>();
	public Map<Integer, Integer> getTidanMap() {
		return tidanMap;
	}
	public void setTidanMap(Map<Integer, Integer> tidanMap) {
		this.tidanMap = tidanMap;
	}
	/**多选*/
	Map<Integer,Integer> tiduoMap = new LinkedHashMap<Integer, Integer>();
	/**多选*/
	public Map<Integer, Integer> getTiduoMap() {
		return tiduoMap;
	}
	public void setTiduoMap(Map<Integer, Integer> tiduoMap) {
		this.tiduoMap = tiduoMap;
	}
	/**判断*/
	Map<Integer,Integer> tipanMap = new LinkedHashMap<Integer, Integer>();
	public Map<Integer, Integer> getTipanMap() {
		return tipanMap;
	}
	public void setTipanMap(Map<Integer, Integer> tipanMap) {
		this.tipanMap = tipanMap;
	}
	/**简答*/
	Map<Integer,Integer> tibuMap = new LinkedHashMap<Integer, Integer>();
	public Map<Integer, Integer> getTibuMap() {
		return tibuMap;
	}
	public void setTibuMap(Map<Integer, Integer> tibuMap) {
		this.tibuMap = tibuMap;
	}
	/**不定项*/
	Map<Integer,Integer> tijianeMap = new LinkedHashMap<Integer, Integer>();
	public Map<Integer, Integer> getTijianeMap() {
		return tijianeMap;
	}
	public void setTijianeMap(Map<Integer, Integer> tijianeMap) {
		this.tijianeMap = tijianeMap;
	}
	/**全部 Map<Integer, Map<Integer, Integer>>  索引，（套题，集合）*/
	Map<Integer,Map<Integer,Integer>> secrenmaps = new HashMap<Integer,Map<Integer,Integer>>();
	public Map<Integer, Map<Integer, Integer>> getSecrenmaps() {
		return secrenmaps;
	}
	public void setSecrenmaps(Map<Integer, Map<Integer, Integer>> secrenmaps) {
		this.secrenmaps = secrenmaps;
	}
	/**题的种类*/
	private Integer quesIdTypessize;


	
	public Integer getQuesIdTypessize() {
		return quesIdTypessize;
	}
	public void setQuesIdTypessize(Integer quesIdTypessize) {
		this.quesIdTypessize = quesIdTypessize;
	}
	/**课程子科目id章节可能为0*/
	private Integer subid;
	public Integer getSubid() {
		// Null reads as 0, so callers get an int-safe value even before setSubid is called.
		return subid == null ? 0 : subid;
	}
	public void setSubid(Integer subid) {
		this.subid = subid;
	}
	public Map<Integer, Integer> getSecrenmap() {
		// Merges in a fixed order with tidanMap last, so on a shared key the later map wins: with
		// tipanMap {3=0} and tidanMap {3=2}, the result maps 3 to 2. Entries are only added or
		// overwritten, never removed, so keys dropped from a source map stay here until
		// setSecrenmap replaces the map.
		if(tijianeMap.size() != 0){
			secrenmap.putAll(tijianeMap);
		}
		if(tibuMap.size() != 0){
			secrenmap.putAll(tibuMap);
		}
		if(tipanMap.size() != 0){
			secrenmap.putAll(tipanMap);
		}
		if(tiduoMap.size() != 0){
			secrenmap.putAll(tiduoMap);
		}
		if(tidanMap.size() != 0){
			secrenmap.putAll(tidanMap);
		}
		return secrenmap;
	}
	/**全部*/
	public void setSecrenmap(Map<Integer, Integer> secrenmap) {
		// The merge writes into whatever map is set here, so a map passed in is itself modified by
		// later getSecrenmap calls.
		this.secrenmap = secrenmap;
	}
}
