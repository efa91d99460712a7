// Stand-in for the host's base class of an IP's plug-in.
package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

import com.st.microxplorer.mcu.IP;

import java.awt.Component;

public abstract class IPUIPlugin {
	protected IP ip;
	protected boolean mState;

	public abstract Component getUI();

	public void onEnable() {
	}

	public void onDisable() {
	}

	public void setConfigurationState() {
	}

	public boolean getConfigurationState() {
		return mState;
	}
}
