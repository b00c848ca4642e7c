package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the zodiac content site (the host MainActivity names) that serves the app's
 * category feeds (/rss.asp?classid=ID&channelid=1, RSS in gb2312) and its article pages (utf-8,
 * body in the MyContent div). Both are built on each request from articles.txt beside this class.
 * The app's URLs stay as they are: Java's http.proxyHost=127.0.0.1 and http.proxyPort=<port> send
 * its HTTP here, as absolute-URL requests that this server answers.
 * Start: java -cp target/classes site.ContentServer [port] (8080 by default; 0 = any free port).
 */
public class ContentServer {
	private final HttpServer server;

	public ContentServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public static void main(String[] args) throws IOException {
		ContentServer s = new ContentServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		s.start();
		System.out.println("content site stand-in on 127.0.0.1:" + s.getPort());
	}

	private void handle(HttpExchange ex) throws IOException {
		// A proxied request carries the absolute URL; getPath and getRawQuery read either form.
		URI uri = ex.getRequestURI();
		String host = ex.getRequestHeaders().getFirst("Host");
		List<String[]> articles = read();
		int code = 200;
		String type;
		byte[] body;
		if ("/rss.asp".equals(uri.getPath())) {
			type = "text/xml; charset=gb2312";
			body = feed(articles, param(uri.getRawQuery(), "classid"), host).getBytes("GB2312");
		} else {
			String[] a = null;
			for (String[] f : articles) {
				if (f[2].equals(uri.getPath()))
					a = f;
			}
			type = "text/html; charset=utf-8";
			if (a == null) {
				code = 404;
				body = "<html><body>404 Not Found</body></html>".getBytes(StandardCharsets.UTF_8);
			} else {
				body = page(a).getBytes(StandardCharsets.UTF_8);
			}
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	/** The articles of the data file, newest first; fields as its header says. */
	static List<String[]> read() throws IOException {
		List<String[]> list = new ArrayList<String[]>();
		try (BufferedReader br = new BufferedReader(new InputStreamReader(
				ContentServer.class.getResourceAsStream("articles.txt"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = br.readLine()) != null) {
				if (!line.trim().isEmpty() && !line.startsWith("#"))
					list.add(line.split("\\|", 8));
			}
		}
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy/M/d H:mm:ss");
		list.sort((a, b) -> Long.compare(time(fmt, b[3]), time(fmt, a[3])));
		return list;
	}

	private static long time(SimpleDateFormat fmt, String date) {
		try {
			return fmt.parse(date).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	private static String param(String query, String name) {
		if (query != null) {
			for (String p : query.split("&")) {
				if (p.startsWith(name + "="))
					return p.substring(name.length() + 1);
			}
		}
		return "";
	}

	/** RSS of one classid's articles; an unknown classid gives a channel with no items. */
	static String feed(List<String[]> articles, String classid, String host) {
		StringBuilder items = new StringBuilder();
		String category = null;
		for (String[] a : articles) {
			if (!a[0].equals(classid))
				continue;
			category = a[1];
			items.append("<item>\n<title>").append(esc("[" + a[1] + "]" + a[5])).append("</title>\n")
					.append("<link>").append(esc("http://" + host + a[2])).append("</link>\n")
					.append("<blockquote>").append(esc(a[6])).append("</blockquote>\n")
					.append("<pubDate>").append(esc(a[3])).append("</pubDate>\n")
					.append("<author>").append(esc(a[4])).append("</author>\n</item>\n");
		}
		return "<?xml version=\"1.0\" encoding=\"gb2312\"?>\n<rss version=\"2.0\">\n<channel>\n"
				+ "<title>" + esc(category == null ? "星座" : "星座 - " + category) + "</title>\n"
				+ "<link>" + esc("http://" + host + "/") + "</link>\n"
				+ items + "</channel>\n</rss>\n";
	}

	/** The article page; the body stays on one line inside the MyContent div. */
	static String page(String[] a) {
		return "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<title>" + esc(a[5])
				+ "</title>\n</head>\n<body>\n<h1>" + esc(a[5]) + "</h1>\n<p>" + esc(a[4]) + " "
				+ esc(a[3]) + "</p>\n<div id=\"MyContent\">" + a[7] + "</div>\n</body>\n</html>\n";
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
