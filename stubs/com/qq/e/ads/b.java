package com.qq.e.ads;

import java.util.Map;

/**
 * Stand-in for the GDT SDK's ad context: its context and its page's message handlers by path.
 */
public interface b extends com.qq.e.comm.f {
	Map<String, com.qq.e.comm.l> m();
}
