// Stand-in for the host's panel of an IP: one tab for each tab of the IP, and a Restore button.
package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class MainPanel extends JPanel implements PropertyChangeListener {
	protected final List<IpParametersView> ipParametersTabs = new ArrayList<>();
	private final ParamManager paramManager;

	public MainPanel(IPUIPlugin plugin, ParamManager paramManager, IpParametersView paramView) {
		super(new BorderLayout());
		this.paramManager = paramManager;
		JTabbedPane tabs = new JTabbedPane();
		for (String tab : paramManager.getIp().getTabs()) {
			IpParametersView view = ipParametersTabs.isEmpty() ? paramView : paramView.clone();
			view.setTabName(tab);
			view.rebuild();
			ipParametersTabs.add(view);
			tabs.addTab(tab, view);
		}
		JButton restore = new JButton("Restore");
		restore.addActionListener(e -> MainPanelActionRestorePerformed());
		add(tabs);
		add(restore, BorderLayout.SOUTH);
		MxSystem.getMxSystem().addPropertyChangeListener("EventMcuSetIPParameter", this);
	}

	/** Puts back in the IP the values saved when the UI was last asked for. */
	protected void MainPanelActionRestorePerformed() {
		paramManager.restoreParameters();
	}

	public void update() {
		for (IpParametersView view : ipParametersTabs)
			view.rebuild();
	}

	/** A parameter was set: refreshes once every listener has handled it. */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		SwingUtilities.invokeLater(this::update);
	}
}
