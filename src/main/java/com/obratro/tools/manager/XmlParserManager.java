/*
 * Reads a stream into one string and maps XML onto objects by reflection: each start tag whose
 * name matches a public field gets that element's text. getBean fills one instance, the rooted
 * getBean keeps the last root's instance, and getBeanList collects one per root element.
 */
package com.obratro.tools.manager;

import android.util.Xml;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class XmlParserManager {
	/**
	 * Lines are joined with no separator and decoded with the platform default charset; the stream
	 * is closed even when a read fails.
	 */
	public static String getString(InputStream inputStream)throws Exception{
		BufferedReader reader = new BufferedReader(new  
				InputStreamReader(inputStream));  
		StringBuffer sb = new StringBuffer("");  
		String line = null;  
		try {
			while ((line = reader.readLine()) != null) {  
				sb.append(line);  
			}
		} finally {
			try{inputStream.close();}catch(Exception e){}
		}
		return sb.toString();  	
	}
	
	/**
	 * One instance is filled from matching elements at any depth, so the last duplicate wins.
	 * Returns null if nothing matched; malformed XML throws.
	 */
	public static <T> T getBean(String xml,Class<T> clazz)throws Exception{
		T obj = null;
		int nodecount =0;
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			int event = parser.getEventType();
			while (event!=XmlPullParser.END_DOCUMENT) {
				switch (event) {
					case XmlPullParser.START_DOCUMENT:
						// Needs a public no-argument constructor, and since the instance exists
						// before any tag is read, the root element is also tried as a field.
						obj = clazz.newInstance();
						break;
					case XmlPullParser.START_TAG:
						String nodeName = parser.getName();
						if(obj!=null){
							try {
								// getField sees only public fields; an unknown tag throws
								// NoSuchFieldException, which the outer catch drops, so that tag
								// is skipped.
								Field field = obj.getClass().getField(nodeName);
								if(field!=null){
									try{
									    // Counted before the assignment, so a tag naming a
									    // non-String field still counts even if both set calls
									    // fail.
									    nodecount++;
										// nextText returns the element's text and moves to its end
										// tag; if it throws, the current event's text is used
										// instead.
										field.set(obj, parser.nextText());
									}catch(Exception e2){
										field.set(obj, parser.getText());
									}
								}
							} catch (Exception e1) {
							}
						}
						break;
					case XmlPullParser.END_TAG:
						break;

				}
				event = parser.next();
			}
		} catch (Exception e) {
			// malformed XML is an error, not a partly filled result
			throw e;
		}
		if(nodecount==0){
			obj = null;
		}
		return obj;
	}
	public static <T> T getBean(String xml,String root,Class<T> clazz)throws Exception{
		T obj = null;
		int nodecount =0;
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			int event = parser.getEventType();
			while (event!=XmlPullParser.END_DOCUMENT) {
				switch (event) {
					case XmlPullParser.START_TAG:
						String nodeName = parser.getName();
						// This lookup runs before the root check below, so a root tag is tried as
						// a field of the previous instance, never of the one it creates.
						if(obj!=null){
							try {
								Field field = obj.getClass().getField(nodeName);
								if(field!=null){
									try{
									    nodecount++;
										field.set(obj, parser.nextText());
									}catch(Exception e2){
										field.set(obj, parser.getText());
									}
								}
							} catch (Exception e1) {
							}
						}
						// Each root tag starts a fresh instance; with
						// <item><a>1</a></item><item><b>2</b></item> and root "item", only b is
						// set on the result.
						if(nodeName.equals(root)){
							obj = clazz.newInstance();
						}
						break;

				}
				event = parser.next();
			}
		} catch (Exception e) {
			throw e;
		}
		if(nodecount==0){
			obj = null;
		}
		return obj;
	}
	public static <T> ArrayList<T> getBeanList(String xml,String root,Class<T> clazz)throws Exception{
		ArrayList<T> objs = null;
		T obj = null;
		int nodecount =0;
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			int event = parser.getEventType();
			while (event!=XmlPullParser.END_DOCUMENT) {
				switch (event) {
					case XmlPullParser.START_DOCUMENT:
						objs = new ArrayList<T>();
						break;
					case XmlPullParser.START_TAG:
						String nodeName = parser.getName();
						if(obj!=null){
							try {
								Field field = obj.getClass().getField(nodeName);
								if(field!=null){
									try{
									    nodecount++;
										field.set(obj, parser.nextText());
									}catch(Exception e2){
										field.set(obj, parser.getText());
									}
								}
							} catch (Exception e1) {
							}
						}
						if(nodeName.equals(root)){
							obj = clazz.newInstance();
						}
						break;
					case XmlPullParser.END_TAG:
						// The end tag matches root ignoring case, while the start tag must match
						// exactly; clearing obj keeps tags between records off the finished one.
						if(root.equalsIgnoreCase(parser.getName())&&obj!=null){
							objs.add(obj);
							obj = null;
						}
						break;
				}
				event = parser.next();
			}
		} catch (Exception e) {
			throw e;
		}
		// Returns null rather than an empty list when no field matched, even if root elements were
		// found.
		if(nodecount==0){
			objs = null;
		}
		return objs;
	}
}
