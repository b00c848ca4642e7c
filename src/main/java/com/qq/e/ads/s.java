package com.qq.e.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.WebView;

public final class s implements com.qq.e.comm.l {
	private b a_3;
	private String d_2;
	private String b;
	private String c;
	@Override
	public final void a(Uri uri, com.qq.e.comm.f webContext,
			WebView view) {
		d_2 = uri.getQueryParameter("title");
		String detailUrl = uri.getQueryParameter("detailurl");
		String downloadUrl = uri.getQueryParameter("downloadurl");
		if (!d.a.b(d_2) || !d.a.b(detailUrl)) {
			return;
		}
		this.b = detailUrl;
		this.c = downloadUrl;
		this.a_3 = (b) webContext;
		final s handler = this;
		String[] dls = com.qq.e.b.a.a_3 < 8 ? new String[] {"详情", "取消" } : new String[] {
				"下载", "详情", "取消" };
		new AlertDialog.Builder(webContext.k())
				.setTitle(d_2)
				.setItems(dls, new DialogInterface.OnClickListener() {

					@Override
					public final void onClick(DialogInterface dialog,
							int which) {
						if (which == 0) {
							if (com.qq.e.b.a.a_3 < 8) {
								Uri uri = Uri.parse("gdtmsg://e.qq.com/a?url=" + Uri.encode(handler.b));
								((com.qq.e.comm.l) handler.a_3.m().get("/choosebroswer")).a(uri, handler.a_3, null);
							}else {
								try {
									Uri uri = Uri.parse("gdtmsg://e.qq.com/download?url=" + Uri.encode(handler.c)
											+ "&apptitle=" + Uri.encode(handler.d_2));
									((com.qq.e.comm.l) handler.a_3.m().get("/appdownload"))
											.a(uri, handler.a_3, null);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}else if (which == 1) {
							if(com.qq.e.b.a.a_3 >= 8){
								Uri uri = Uri.parse("gdtmsg://e.qq.com/a?url=" + Uri.encode(handler.b));
								((com.qq.e.comm.l) handler.a_3.m().get("/choosebroswer")).a(uri, handler.a_3, null);
							}
						}
					}
				}).show();
	}
}
