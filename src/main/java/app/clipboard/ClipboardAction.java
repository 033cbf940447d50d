/*
 * Maps four clipboard actions to integer codes and label values. The number given to each constant
 * matches its declaration order, 0 to 3, and fills both code and value. getLabelRes picks a
 * separate fixed int per constant with a switch.
 */
package app.clipboard;

import support.lang.IllegalStateError;

public enum ClipboardAction {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3);

    private final int code;
    private final int value;

    ClipboardAction(int i) {
        this.code = i;
        this.value = i;
    }

    public final int getCode() {
        return this.code;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Each of the four constants has its own case, so the default throw of IllegalStateError is
     * reached only if a constant is added without a case here.
     */
    public final int getLabelRes() {
        int i;
        switch (this) {
            case Copy:
                i = 17039361;
                break;
            case Paste:
                i = 17039371;
                break;
            case Cut:
                i = 17039363;
                break;
            case SelectAll:
                i = 17039373;
                break;
            default:
                throw new IllegalStateError();
        }
        return i;
    }
}
