/*
 * Serializable holder for the three display settings that SettingManager reads and writes.
 */
package com.obratro.tools.manager;

import java.io.Serializable;

public class SetEntry implements Serializable {

	private static final long serialVersionUID = 1L;
	public int text_size;
	public int skinId;
    public int text_color;

}
