/*
 * Cleans stored content for showing: literal \n and \r become line breaks, CDATA markers are
 * dropped, and each &zwnj; becomes a space.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

public class postHelper {

	/** The stored content cleaned for showing, as showContentInWebView cleans it. */
	public static String sanString(String content) {
		return content.replace("\\n", "\n").replace("\\r", "\r").replace("<![CDATA[", "").replace("]]>", "")
				.replaceAll("\\&zwnj\\;", " ");
	}
}
