/*
 * Callback fired once Polyscope is deemed displayed after a delay.
 */
package ur.polyscope;

public interface PolyscopeLifeCycleListener {
    void onPolyscopeConsideredDisplayed();
}
