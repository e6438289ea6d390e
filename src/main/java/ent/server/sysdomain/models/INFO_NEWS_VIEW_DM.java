/*
 * Holds one page of news views for XML transfer, together with how many rows that page holds and
 * how many news rows exist in total.
 */
package ent.server.sysdomain.models;

import ent.server.sysdomain.entities.INFO_NEWS_VIEW;

import javax.xml.bind.annotation.XmlRootElement;
import java.util.List;

/**
 * 新闻分页数据
 */
@XmlRootElement(name = "INFO_NEWS_VIEW_DM")
public class INFO_NEWS_VIEW_DM {

	private int pageqty;//本页条数
	/**
	 * This is the total over all news rows, not just this page; the list test expects it to grow
	 * by three after three items are added.
	 */
	private int count;//总条数
	private List<INFO_NEWS_VIEW> data;//本页数据
	public int getPageqty() {
		return pageqty;
	}
	public void setPageqty(int pageqty) {
		this.pageqty = pageqty;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public List<INFO_NEWS_VIEW> getData() {
		return data;
	}
	public void setData(List<INFO_NEWS_VIEW> data) {
		this.data = data;
	}
}
