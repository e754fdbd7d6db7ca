/*
 * Listener that receives a float progress value together with an int duration on each change.
 */
package app.widget.anim;

public interface ProgressCallback {
    void onValueChanged(float value, int duration);
}
