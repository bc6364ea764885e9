/*
 * Callback receiving a state, a float faction and a from-user flag.
 */
package unnamed;

public interface ValueChangeListener<S> {
    void onValueChange(S state, float faction, boolean fromUser);
}
