/*
 * Parses an RSS-like XML string into Zodiac entries and normalizes their fields. getList walks
 * pull-parser events: START_DOCUMENT creates the list, an item start tag opens a new entry, child
 * tags fill it, and the item end tag appends it. Helper methods derive the category from the title
 * and a millisecond timestamp from pubDate.
 */
package com.obratro.tool.manager;

import android.util.Xml;

import com.obratro.tool.entry.Zodiac;

import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

/**
 * java公共常用方法类
 */
public class Tools {

	public static ArrayList<Zodiac> getList(String str) {

		// Stays null, and is returned as null, when the parser fails before reporting
		// START_DOCUMENT.
		ArrayList<Zodiac> list = null;

		try {
			XmlPullParser parser = Xml.newPullParser(); 
			parser.setInput(new StringReader(str));
			int type = parser.getEventType();
			Zodiac bean=null;
			try {
				while (type != XmlPullParser.END_DOCUMENT) {
					switch (type) {
					case XmlPullParser.START_TAG:
					{
						// A failure while reading one tag loses only that field; the entry is
						// still appended at its end tag.
						try {
							String name=parser.getName();
							if ("item".equals(name)) {
								bean=new Zodiac();
								bean._id=0;	
								bean.flag=0;
							}
							// Tags outside any item, such as channel-level title or link, are
							// skipped because bean is null there.
							if(bean!=null) {
								if ("title".equals(name)) {
									bean.title = parser.nextText();
									bean.category=getCategroy(bean.title);
								}
								if ("blockquote".equals(name)) {
									bean.description = parser.nextText();
								}
								if("link".equals(name)) {
									bean.link=parser.nextText();
								}
								if("pubDate".equals(name)) {
									bean.pubDate=fomatDate(parser.nextText());
									bean.time=longToDate(bean.pubDate);
								}
								if("author".equals(name)) {
									bean.author=parser.nextText();
								}
								
							}
						} catch (Exception e) {
							// 单个标签读取失败时忽略，继续解析
						}
					}
					break;
					case XmlPullParser.END_TAG:
					{
						String name=parser.getName();
						if ("item".equalsIgnoreCase(name) && bean != null) {
							// An entry that list.contains already reports, by Zodiac's equals, is
							// not added again.
							if(!list.contains(bean))
								list.add(bean);
							bean = null;
						}
					}
					break;
					case XmlPullParser.START_DOCUMENT:
					{
						list= new ArrayList<Zodiac>();
					}
					break;
					}
					type = parser.next();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 

		return list;
	}
	
	
	public static String getCategroy(String strCategry) {
		// Takes the first bracketed text: "[Aries] week" becomes "<m>Aries</m> week" and group 1
		// gives "Aries"; a title with no brackets gives "".
		strCategry=strCategry.replace("[","<m>").replace("]","</m>");
		String regex= "<m>(.*?)</m>";
		Pattern patter=Pattern.compile(regex);
		Matcher matcher=patter.matcher(strCategry);
		if(matcher.find()){
			return matcher.group(1);
		}else return  "";

	}

	
	public static String fomatDate(String strDate) {
		// Slashes become hyphens and commas are dropped, so a yyyy/MM/dd HH:mm:ss value matches
		// the pattern longToDate parses.
		return strDate.replaceAll("/", "-").replaceAll(",", "").trim();

	}
	
	public static long longToDate(String strDate) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// If parsing fails, this initial value is kept, so the current time is returned.
		Date date=new Date();
		try {
			date=simpleDateFormat.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime();

	}

}
