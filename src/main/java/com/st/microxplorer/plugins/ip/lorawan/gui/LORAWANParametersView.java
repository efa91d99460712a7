/*
 * Parameters view that records which parameters the user has verified, so the plugin can act on
 * exactly those edits. verifyFieldAction appends each verified RefParameter to a list before
 * normal verification runs. The plugin reads that live list and later clears it through
 * removeModifiedParameters.
 */
package com.st.microxplorer.plugins.ip.lorawan.gui;

import com.st.microxplorer.mcu.RefParameter;
import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.IpParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParameterProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters view for the LORAWANMiddleWare tab.
 */
public class LORAWANParametersView extends IpParametersView {

	private static final long serialVersionUID = 2795358615973326119L;

	/**
	 * Entries are kept in verification order, and the same parameter verified twice appears twice.
	 */
	private List<RefParameter> modifiedParameters = new ArrayList<>();

	public LORAWANParametersView(ParamManager lorawanParamManager) {
		super(lorawanParamManager);
	}

	@Override
	protected void doSpecificStaffOnPropertiesBeforePopulating(List<ParameterProperty> clParamPropertyList) {

	}

	@Override
	public LORAWANParametersView clone() {

		// The copy shares the same ParamManager but starts with an empty modified list.
		return new LORAWANParametersView(paramManager);
	}
	

	@Override
	public void verifyFieldAction(ParameterProperty clparamProperty) {
		// Recording happens before the base verification, so the entry exists even if that step
		// fails.
		addModifiedParameters(clparamProperty.getCorrespondingParameter().getRefParameter());
		super.verifyFieldAction(clparamProperty);

	}


	private void addModifiedParameters(RefParameter refParameter) {

		modifiedParameters.add(refParameter);
	}

	public List<RefParameter>  getModifiedParameters() {
		// Returns the live list, so callers see later additions and removals.
		return modifiedParameters;
	}

	public void removeModifiedParameters(List<RefParameter>  parameterList) {

		// Equal lists, including this very list, are cleared in one step. This avoids removing
		// from the list while iterating over it.
		if (parameterList.equals(modifiedParameters)) {
			modifiedParameters.clear();
		} else {
			for (RefParameter parameter : parameterList) {
				removeModifiedParameter(parameter);
			}
		}
	}

	public void removeModifiedParameter(RefParameter parameter) {

		// List.remove removes only the first matching occurrence, so a duplicated parameter needs
		// one call per entry.
		modifiedParameters.remove(parameter);
	}

}
