// Stand-in for the Quararix platform's module contract: the platform activates a module after its setters.
package quararix.framework;

public interface IModule {

	void activate();
}
