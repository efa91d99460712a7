// Stand-in for the host's view of one tab of an IP: a label and a field for each parameter.
package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParameterProperty;

import java.awt.GridLayout;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IpParametersView extends JPanel {
	protected ParamManager paramManager;
	private String tabName;

	public IpParametersView(ParamManager paramManager) {
		super(new GridLayout(0, 2));
		this.paramManager = paramManager;
	}

	public String getTabName() {
		return tabName;
	}

	void setTabName(String tabName) {
		this.tabName = tabName;
	}

	public void rebuild() {
		removeAll();
		List<ParameterProperty> properties = paramManager.getParameterProperties(tabName);
		doSpecificStaffOnPropertiesBeforePopulating(properties);
		for (ParameterProperty property : properties) {
			JTextField field = new JTextField(property.getValue());
			field.addActionListener(e -> {
				property.setValue(field.getText());
				verifyFieldAction(property);
			});
			add(new JLabel(property.getCorrespondingParameter().getRefParameter().getName()));
			add(field);
		}
		revalidate();
		repaint();
	}

	@Override
	public IpParametersView clone() {
		return new IpParametersView(paramManager);
	}

	/** Sets the entered value in the IP, which tells the listeners. */
	public void verifyFieldAction(ParameterProperty paramProperty) {
		paramManager.getIp().setParameterValue(paramProperty.getCorrespondingParameter().getRefParameter(),
				paramProperty.getValue());
	}

	protected void doSpecificStaffOnPropertiesBeforePopulating(List<ParameterProperty> paramPropertyList) {
	}
}
