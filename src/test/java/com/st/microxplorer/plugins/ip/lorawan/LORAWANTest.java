/*
 * Drives the LORAWAN plug-in through its panel the way the host and a user would. Before each
 * test, the plug-in class is registered for instance names matching "LORAWAN.*", the IP is loaded
 * from stubs/LORAWAN.txt, and the plug-in is created, enabled and asked for its panel. Tests enter
 * text into fields or fire host events through the shared MxSystem, then read values back from the
 * IP or from the rebuilt fields. The helpers rely on component 0 of the panel being the tabbed
 * pane and component 1 the Restore button, and on each label being followed by its text field.
 */
package com.st.microxplorer.plugins.ip.lorawan;

import static com.st.microxplorer.plugins.ip.lorawan.gui.LORAWANConstants.*;
import static org.junit.Assert.*;

import com.st.microxplorer.maingui.STM32CubeMX;
import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.Mode;
import com.st.microxplorer.mcu.RefParameter;
import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.plugins.ip.lorawan.gui.LORAWANPanel;
import com.st.microxplorer.plugins.ip.lorawan.gui.LORAWANParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.IpParametersView;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;

import java.awt.Component;
import java.util.List;

import javax.swing.*;

import org.junit.Before;
import org.junit.Test;

public class LORAWANTest {
	private IP ip;
	private LORAWAN plugin;
	private LORAWANPanel panel;

	/** As LORAWAN.main registers the plug-in and the host opens it for the LORAWAN IP. */
	@Before
	public void open() throws Exception {
		IpPluginManagement.registerViewForDebug(LORAWAN.class, "LORAWAN.*");
		ip = STM32CubeMX.loadIp("LORAWAN");
		plugin = (LORAWAN) STM32CubeMX.open(ip, new JLabel());
		panel = (LORAWANPanel) plugin.getUI();
	}

	/**
	 * Steps through the tab's components two at a time, comparing only the labels, and returns the
	 * component after the label whose text equals name. A name that is not in the tab runs past
	 * the end and throws ArrayIndexOutOfBoundsException.
	 */
	private JTextField field(int tab, String name) {
		Component[] c = ((JComponent) ((JTabbedPane) panel.getComponent(0)).getComponentAt(tab)).getComponents();
		int i = 0;
		while (!((JLabel) c[i]).getText().equals(name))
			i += 2;
		return (JTextField) c[i + 1];
	}

	/** Enters the value as a user does, then lets the panel and the host refresh. */
	private void enter(String name, String value) throws Exception {
		field(0, name).setText(value);
		// postActionEvent runs the field's action listeners at once on this thread, as pressing
		// Enter would, so the value is set and the set-parameter event is fired before this
		// returns.
		field(0, name).postActionEvent();
		// Returns once every task queued on the event thread before it has run, such as a panel
		// rebuild or configuration-state update queued by a listener. This must be called from a
		// thread other than the event thread.
		SwingUtilities.invokeAndWait(() -> {});
	}

	private String value(String name) {
		// The IP looks the parameter up by its name, so a fresh RefParameter works here; the
		// context is passed as null.
		return ip.getParameterValue(new RefParameter(name), null);
	}

	private LORAWANParametersView commissioning() {
		return panel.getLorawanParametersView(LORAWAN_MIDDLEWARE);
	}

	@Test
	public void panelHasOneTabForEachTabOfTheIp() {
		// One tab for each distinct tab name among the loaded parameters; a tab name that is not
		// shown gives null.
		assertEquals(2, ((JTabbedPane) panel.getComponent(0)).getTabCount());
		assertEquals(LORAWAN_MIDDLEWARE, commissioning().getTabName());
		assertNull(panel.getLorawanParametersView("unknown"));
	}

	@Test
	public void enteredDeviceEuiSetsItsHexTwin() throws Exception {
		enter(LORAWAN_DEVICE_EUI, "AB CD EF 01 23 45 67 89");
		assertEquals("0xAB 0xCD 0xEF 0x01 0x23 0x45 0x67 0x89", value("LORAWAN_DEVICE_EUI_HEX"));
		// The hex field can only show the new value because enter waited for the queued rebuild to
		// run.
		assertEquals(value("LORAWAN_DEVICE_EUI_HEX"), field(0, "LORAWAN_DEVICE_EUI_HEX").getText());
		assertTrue(commissioning().getModifiedParameters().isEmpty());

		// The value is set quietly and marked as modified by hand, then a set-parameter event is
		// fired whose old value names another instance, LORAWAN2. The test expects the hex twin to
		// keep its loaded value and the mark to stay.
		ip.setParameterValueNoFire(IEEE_OUI, "AA BB CC");
		commissioning().getModifiedParameters().add(new RefParameter(IEEE_OUI));
		MxSystem.getMxSystem().firePropertyChange("EventMcuSetIPParameter", "LORAWAN2", null);
		assertEquals("0x01 0x23 0x45", value("IEEE_OUI_HEX"));
		assertEquals(1, commissioning().getModifiedParameters().size());
	}

	@Test
	public void removeModifiedParameters() {
		// A view built with no ParamManager is enough here, since only its modified list is used.
		LORAWANParametersView view = new LORAWANParametersView(null);
		RefParameter a = new RefParameter("A"), b = new RefParameter("B");
		List<RefParameter> modified = view.getModifiedParameters();
		modified.addAll(List.of(a, a, b));
		// Passing the list itself empties it, duplicates included.
		view.removeModifiedParameters(modified);
		assertTrue(modified.isEmpty());
		modified.addAll(List.of(a, a, b));
		// Each listed entry removes one occurrence only, so [a, a, b] less [a, b] leaves [a].
		view.removeModifiedParameters(List.of(a, b));
		assertEquals(List.of(a), modified);
	}

	@Test
	public void hseModeChangeRebuildsEveryTab() {
		// Both values are set without an event, so the fields keep showing the loaded values until
		// a rebuild.
		ip.setParameterValueNoFire(IEEE_OUI, "AA BB CC");
		ip.setParameterValueNoFire("APP_PORT", "3");
		// An RCC mode other than HSE, and the HSE mode sent from GPIO, are expected to rebuild
		// nothing.
		MxSystem.getMxSystem().firePropertyChange("EventMcuChangeMode", "RCC", new Mode("Low Speed Clock (LSE)"));
		MxSystem.getMxSystem().firePropertyChange("EventMcuChangeMode", "GPIO", new Mode("High Speed Clock (HSE)"));
		assertEquals("01 23 45", field(0, IEEE_OUI).getText());
		assertEquals("2", field(1, "APP_PORT").getText());
		// Only RCC's HSE mode rebuilds both tabs. The rebuild must happen during
		// firePropertyChange, since the fields are read with no wait on the event queue.
		MxSystem.getMxSystem().firePropertyChange("EventMcuChangeMode", "RCC", new Mode("High Speed Clock (HSE)"));
		assertEquals("AA BB CC", field(0, IEEE_OUI).getText());
		assertEquals("3", field(1, "APP_PORT").getText());
	}

	@Test
	public void restorePutsBackTheValuesSavedWhenTheUiWasOpenedAgain() throws Exception {
		// The value is set quietly before the UI is asked for again, which saves every current
		// value for Restore.
		ip.setParameterValueNoFire(IEEE_OUI, "11 22 33");
		plugin.getUI();
		enter(IEEE_OUI, "AA BB CC");
		((JButton) panel.getComponent(1)).doClick();
		assertEquals("11 22 33", value(IEEE_OUI));
		assertEquals("11 22 33", field(0, IEEE_OUI).getText());
	}

	@Test
	public void disabledPluginConvertsNothingUntilEnabledAgain() throws Exception {
		// While the plug-in is disabled, an entered value leaves the hex twin at its loaded value;
		// after onEnable the next entry is converted again.
		plugin.onDisable();
		enter(IEEE_OUI, "AA BB CC");
		assertEquals("0x01 0x23 0x45", value("IEEE_OUI_HEX"));
		plugin.onEnable();
		enter(IEEE_OUI, "DD EE FF");
		assertEquals("0xDD 0xEE 0xFF", value("IEEE_OUI_HEX"));
	}

	@Test
	public void emptiedFieldLeavesThePluginNotConfigured() throws Exception {
		// The state is true after open. It is recomputed through invokeLater after each
		// set-parameter event, and the wait in enter lets that run before the state is read.
		assertTrue(plugin.getConfigurationState());
		enter(LORAWAN_JOIN_EUI, "");
		assertFalse(plugin.getConfigurationState());
		enter(LORAWAN_JOIN_EUI, "02 02 02 02 02 02 02 02");
		assertTrue(plugin.getConfigurationState());
	}
}
