// Stand-in for the host's start class: opens the LORAWAN IP, read from stubs/, with its plug-in in a window.
package com.st.microxplorer.maingui;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.Mode;
import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;

import java.awt.BorderLayout;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.*;

public class STM32CubeMX {

	/** Reads stubs/<instanceName>.txt: one parameter a line, as tab, name and value separated by tabs. */
	public static IP loadIp(String instanceName) throws IOException {
		IP ip = new IP(instanceName);
		for (String line : Files.readAllLines(Path.of("stubs", instanceName + ".txt"))) {
			String[] fields = line.split("\t", 3);
			ip.addParameter(fields[0], fields[1], fields[2]);
		}
		return ip;
	}

	/** Creates and enables the plug-in registered for the IP; after each parameter is set, shows its state. */
	public static IPUIPlugin open(IP ip, JLabel state) throws ReflectiveOperationException {
		IPUIPlugin plugin = IpPluginManagement.createPlugin(ip);
		plugin.onEnable();
		Runnable showState = () -> {
			plugin.setConfigurationState();
			state.setText(plugin.getConfigurationState() ? "Configured" : "Not configured");
		};
		showState.run();
		MxSystem.getMxSystem().addPropertyChangeListener("EventMcuSetIPParameter",
				e -> SwingUtilities.invokeLater(showState));
		return plugin;
	}

	public static void main(String[] args) {
		JLabel state = new JLabel();
		IPUIPlugin plugin;
		try {
			plugin = open(loadIp("LORAWAN"), state);
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		JFrame frame = new JFrame("LORAWAN");
		JComboBox<String> hse = new JComboBox<>(new String[] {"Disable", "Crystal/Ceramic Resonator"});
		hse.addActionListener(e -> MxSystem.getMxSystem().firePropertyChange("EventMcuChangeMode", "RCC",
				new Mode("High Speed Clock (HSE)")));
		JCheckBox enabled = new JCheckBox("LORAWAN enabled", true);
		enabled.addActionListener(e -> {
			if (enabled.isSelected())
				plugin.onEnable();
			else
				plugin.onDisable();
		});
		JButton reopen = new JButton("Open again");
		reopen.addActionListener(e -> {
			frame.add(plugin.getUI());
			frame.revalidate();
		});
		JPanel controls = new JPanel();
		for (JComponent control : new JComponent[] {new JLabel("RCC High Speed Clock (HSE)"), hse, enabled, reopen})
			controls.add(control);
		frame.add(controls, BorderLayout.NORTH);
		frame.add(state, BorderLayout.SOUTH);
		frame.add(plugin.getUI());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
