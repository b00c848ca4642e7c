/*
 * Fetches a URL with a default GET request and returns the body as one string, decoded with the
 * given charset or UTF-8 by default.
 */
package com.obratro.tools.manager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpApi {

	   public static String getUrlResponse(String urlString) {
		  return getUrlResponse(urlString, "utf-8");
	   }

	   public static String getUrlResponse(String urlString,String encoding) {
	      StringBuffer sb = new StringBuffer();
	      HttpURLConnection conn = null;
	      try {
	    	  URL url = new URL(urlString);
	    	  conn = (HttpURLConnection) url.openConnection();
	    	  // This static setter changes the redirect default for every HttpURLConnection in the
	    	  // process, not just this one.
	    	  HttpURLConnection.setFollowRedirects(true);
	    	  conn.connect();
	         InputStream is = conn.getInputStream();
	         BufferedReader br = new BufferedReader(new InputStreamReader(is,encoding));
	         String tempLine;
	         // readLine drops line terminators, so the lines are joined with no separator.
	         while ((tempLine = br.readLine()) != null) {
	            sb.append(tempLine);
	         }
	         is.close();
	      } catch (Exception e) {
	         e.printStackTrace();
	      } finally {
	         // also closes the stream that a failed read left open
	         if (conn != null)
	            conn.disconnect();
	      }
	      // on failure, whatever was read so far is returned
	      return sb.toString();
	   }
}
