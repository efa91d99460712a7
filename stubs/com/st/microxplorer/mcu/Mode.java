// Stand-in for the host's mode of an IP, known by its user name.
package com.st.microxplorer.mcu;

public class Mode {
	private final String userName;

	public Mode(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}
}
