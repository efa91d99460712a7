// Stand-in for the host's system object, which fires its events by name to their listeners.
package com.st.microxplorer.mxsystem;

import java.beans.PropertyChangeSupport;

public class MxSystem extends PropertyChangeSupport {
	private static final MxSystem mxSystem = new MxSystem();

	private MxSystem() {
		super("MxSystem");
	}

	public static MxSystem getMxSystem() {
		return mxSystem;
	}
}
