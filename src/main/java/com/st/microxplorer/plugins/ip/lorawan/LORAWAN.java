/*
 * Supplies the LoRaWAN plugin's configuration screen and keeps derived parameters in step with MCU
 * events. onEnable creates the ParamManager once and subscribes to two MxSystem events; onDisable
 * unsubscribes from both. getUI lazily builds a parameters view and then a panel around it, and
 * both share that ParamManager, so onEnable must run before getUI or setConfigurationState. When a
 * parameter of this instance is set, each recorded edit of an OUI or EUI value is rewritten into
 * its _HEX companion and the edit list is cleared. When the RCC mode becomes HSE, every panel tab
 * is rebuilt.
 */
package com.st.microxplorer.plugins.ip.lorawan;

import com.st.microxplorer.maingui.STM32CubeMX;
import com.st.microxplorer.mcu.Mode;
import com.st.microxplorer.mcu.RefParameter;
import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.plugins.ip.lorawan.gui.LORAWANConstants;
import com.st.microxplorer.plugins.ip.lorawan.gui.LORAWANPanel;
import com.st.microxplorer.plugins.ip.lorawan.gui.LORAWANParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Plugin LORAWAN
 */
public class LORAWAN extends IPUIPlugin implements PropertyChangeListener {
	
	private LORAWANPanel lorawanPanel=null;
	private ParamManager paramManager=null;
	private LORAWANParametersView lorawanParametersView=null;

	static final Logger LOGGER = LogManager.getLogger(LORAWAN.class.getName());

	public  LORAWAN() {
	}

	public LORAWANParametersView getLorawanParametersView() {
		// On the first call this builds the view. Later calls keep the view, save the current
		// parameters so they can be restored, and rebuild it.
		if (lorawanParametersView == null)
			setLorawanParametersView( new LORAWANParametersView(paramManager));
		else {
			paramManager.saveParameterToBeThenRestored();
			lorawanParametersView.rebuild();
		}
		return lorawanParametersView;
	}

	public LORAWANPanel getLorawanPanel() {
		// Building the panel calls getLorawanParametersView again. Because getUI has already built
		// the view, that call saves the parameters and rebuilds the view.
		if (lorawanPanel == null)
			setLorawanPanel(new LORAWANPanel(this,paramManager,getLorawanParametersView()));
		return lorawanPanel;
	}

	public void setLorawanPanel(LORAWANPanel lorawanPanel) {
		this.lorawanPanel = lorawanPanel;
	}

	public void setLorawanParametersView(LORAWANParametersView lorawanParametersView) {
		this.lorawanParametersView = lorawanParametersView;
	}

	@Override
	public Component getUI() {
		getLorawanParametersView();
		getLorawanPanel();
		return lorawanPanel;
	}

	@Override
	public void onDisable() {
		// These names must match the ones registered in onEnable, or the listener stays attached.
		MxSystem.getMxSystem().removePropertyChangeListener("EventMcuSetIPParameter", this);

		MxSystem.getMxSystem().removePropertyChangeListener("EventMcuChangeMode", this);
		super.onDisable();
	}

	@Override
	public void onEnable() {
		// The manager is created only once, so it survives disable/enable cycles.
		if (paramManager==null) paramManager=new ParamManager(ip);
		MxSystem.getMxSystem().addPropertyChangeListener("EventMcuSetIPParameter", this);

		MxSystem.getMxSystem().addPropertyChangeListener("EventMcuChangeMode", this);
		super.onEnable();
	}


	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		
		String cSetIPParameter="EventMcuSetIPParameter";
		String cMcuChangeMode="EventMcuChangeMode";

		// Update LORAWAN page parameters
		LORAWANParametersView LorawanMiddlewarePanelView=getLorawanPanel().getLorawanParametersView(LORAWANConstants.LORAWAN_MIDDLEWARE);
		
		// The event's old value carries the instance name, so events meant for other IP instances
		// are ignored.
		if (evt.getPropertyName().equals(cSetIPParameter) &&
				evt.getOldValue().equals(ip.getInstanceName())) {
			for (RefParameter refParam : LorawanMiddlewarePanelView.getModifiedParameters()) {
				
				// Only the three identifier parameters are converted; any other recorded edit is
				// skipped but still cleared below.
				switch (refParam.getName()) {
					case (LORAWANConstants.IEEE_OUI):
					case (LORAWANConstants.LORAWAN_DEVICE_EUI):
					case (LORAWANConstants.LORAWAN_JOIN_EUI)://Format the IEEE_OUI_HEX, LORAWAN_DEVICE_EUI_HEX and LORAWAN_JOIN_EUI_HEX parameters
						//Read the parameter value from GUI
						String refParamValue = ip.getParameterValue(refParam, null);
						//Transform into HEX format
						String refParamValueHex = refParamValue.replaceAll("([0-9A-F]{2})", "0x$1").trim();
						//Modify the matching _HEX parameter
						String refParamValueHexName = refParam + "_HEX";
						// The target name is the parameter's string form with _HEX appended. For
						// example, "01 23 AB" becomes "0x01 0x23 0xAB", while lowercase pairs are
						// left unprefixed.
						ip.setParameterValueNoFire(refParamValueHexName, refParamValueHex);
						break;
				}
			}
			// Passing the view's own list takes its clear branch, so the next event handles only
			// edits made after this one.
			LorawanMiddlewarePanelView.removeModifiedParameters(LorawanMiddlewarePanelView.getModifiedParameters());
		}
		
		
		
		// Reacts only to mode changes on the RCC peripheral.
		if (evt.getPropertyName().equals(cMcuChangeMode) &&
				evt.getOldValue().equals("RCC")) {
			String newValue=((Mode) evt.getNewValue()).getUserName();
			
			if("High Speed Clock (HSE)".equals(newValue)) {
				
					// The field is already set here, because getLorawanPanel ran at the start of
					// this method.
					lorawanPanel.rebuild();
			}
		}

	}

	/**
	 * main for debug
	 */
	public static void main(String[] args) {
		// Registers this plugin for any view matching the pattern, then starts the full
		// application.
		IpPluginManagement.registerViewForDebug(LORAWAN.class, "LORAWAN.*");
		STM32CubeMX.main(args);
	}

	public void setConfigurationState()
	{
		// Recomputes the state in the shared manager first, then copies the result into mState.
		paramManager.setConfigurationState();
		mState=paramManager.getConfigurationState();
	}

}
