// Stand-in for the Quararix platform's free query module: it hands its state module to the free query services.
package quararix.oltp;

import quararix.state.IStateModule;

public class FreeQueryModule {

	private static FreeQueryModule instance = new FreeQueryModule();
	private IStateModule stateModule;

	public static FreeQueryModule getInstance() {
		return instance;
	}

	public IStateModule getStateModule() {
		return stateModule;
	}

	public void setStateModule(IStateModule stateModule) {
		this.stateModule = stateModule;
	}
}
