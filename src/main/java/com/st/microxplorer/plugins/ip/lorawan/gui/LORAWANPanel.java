/*
 * Main panel for the LoRaWAN plugin. Its constructor passes the plugin, manager and initial view
 * to MainPanel. It adds rebuild for all tabs, an update after restore, and a lookup of a tab by
 * name.
 */
package com.st.microxplorer.plugins.ip.lorawan.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.IpParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.MainPanel;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.beans.PropertyChangeListener;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Panel for the LORAWAN plugin.
 */
public class LORAWANPanel extends MainPanel implements PropertyChangeListener  {

	private static final long serialVersionUID = -1339652915597485462L;

	static final Logger LOGGER = LogManager.getLogger(LORAWANPanel.class.getName());

	public LORAWANPanel(IPUIPlugin lorawanplugin, ParamManager LORAWANManager,
						IpParametersView lorawanParamView) {
		super( lorawanplugin, LORAWANManager,lorawanParamView);
	}

	public void rebuild() {
			// Rebuilds every tab, not only the commissioning one.
			for(IpParametersView ipParametersView : ipParametersTabs)
			{
					ipParametersView.rebuild();
			}
		}

	@Override
	protected void MainPanelActionRestorePerformed() {
		super.MainPanelActionRestorePerformed();
		// Runs the base restore first, then refreshes the panel with the restored values.
		update();
	}

	public LORAWANParametersView getLorawanParametersView(String name) {

		// Linear search by tab name that returns null when no tab matches. A matching tab that is
		// not a LORAWANParametersView throws ClassCastException.
		for (IpParametersView paramView : ipParametersTabs) {
			if (paramView.getTabName().equals(name))
				return (LORAWANParametersView) paramView;
		}
		return null;
	}

}
