/*
 * Handles a URI message by reading title, detailurl and downloadurl and, when d.a.b accepts title
 * and detailurl, showing a dialog with the title and a list of choices. The list and what each
 * index does depend on whether com.qq.e.b.a.a_3 is below 8. A choice builds a new gdtmsg URI and
 * passes it to the handler stored under "/choosebroswer" or "/appdownload" in the context's m().
 */
package com.qq.e.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.WebView;

public final class s implements com.qq.e.comm.l {
	private b adContext;
	private String title;
	private String detailUrl;
	private String downloadUrl;
	@Override
	public final void a(Uri uri, com.qq.e.comm.f webContext,
			WebView view) {
		title = uri.getQueryParameter("title");
		// These locals shadow the fields, which are set only after the check; title is stored even
		// when the check fails.
		String detailUrl = uri.getQueryParameter("detailurl");
		String downloadUrl = uri.getQueryParameter("downloadurl");
		if (!d.a.b(title) || !d.a.b(detailUrl)) {
			return;
		}
		this.detailUrl = detailUrl;
		this.downloadUrl = downloadUrl;
		// webContext must be a b, or the cast throws.
		this.adContext = (b) webContext;
		// Below 8 the items are details and cancel; otherwise download, details and cancel, so
		// index 0 and 1 mean different things in each case.
		String[] dls = com.qq.e.b.a.a_3 < 8 ? new String[] {"详情", "取消" } : new String[] {
				"下载", "详情", "取消" };
		new AlertDialog.Builder(webContext.k())
				.setTitle(title)
				.setItems(dls, new DialogInterface.OnClickListener() {

					@Override
					public final void onClick(DialogInterface dialog,
							int which) {
						// Index 0 is details on the short list and download on the long list.
						if (which == 0) {
							if (com.qq.e.b.a.a_3 < 8) {
								Uri uri = Uri.parse("gdtmsg://e.qq.com/a?url=" + Uri.encode(s.this.detailUrl));
								((com.qq.e.comm.l) adContext.m().get("/choosebroswer")).a(uri, adContext, null);
							}else {
								try {
									Uri uri = Uri.parse("gdtmsg://e.qq.com/download?url=" + Uri.encode(s.this.downloadUrl)
											+ "&apptitle=" + Uri.encode(title));
									((com.qq.e.comm.l) adContext.m().get("/appdownload"))
											.a(uri, adContext, null);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}else if (which == 1) {
							// Index 1 is details only on the long list; on the short list it is
							// cancel, and the last item always does nothing.
							if(com.qq.e.b.a.a_3 >= 8){
								Uri uri = Uri.parse("gdtmsg://e.qq.com/a?url=" + Uri.encode(s.this.detailUrl));
								((com.qq.e.comm.l) adContext.m().get("/choosebroswer")).a(uri, adContext, null);
							}
						}
					}
				}).show();
	}
}
