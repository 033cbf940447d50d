/*
 * Callback that hands one String result to the receiver.
 */
package app.callback;

public interface StringCallback {
    void onResult(String value);
}
