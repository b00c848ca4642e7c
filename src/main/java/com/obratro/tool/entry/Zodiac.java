/*
 * Articles are compared only by link. Two articles with the same link are equal and hash the same,
 * whatever their other fields hold.
 */
package com.obratro.tool.entry;

import java.io.Serializable;

/**
 * 星座文章，一篇文章以其链接区分
 */
public class Zodiac implements Serializable {

	private static final long serialVersionUID = 1L;
	public int _id;
	public String title;
	public String description;
	public String link;
	public String pubDate;
	public String category;
	public String content;
	public String author;
	public int flag;
	public long time;

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Zodiac))
			return false;
		String other = ((Zodiac) o).link;
		// Two articles whose links are both null count as equal.
		return link == null ? other == null : link.equals(other);
	}

	@Override
	public int hashCode() {
		// This matches equals: a null link hashes to 0, like every other article with a null link.
		return link == null ? 0 : link.hashCode();
	}
}
