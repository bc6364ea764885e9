/*
 * Wraps an int ratio code behind a private constructor; fromValue returns the shared DEFAULT
 * instance for 255 and a new object for any other value, so only DEFAULT can be compared by
 * identity.
 */
package unnamed;

public class AspectRatio {
    public final static AspectRatio DEFAULT = new AspectRatio(255);
    private int value;

    //私有化构造
    private AspectRatio(int value) {
        this.value = value;
    }

    public static AspectRatio fromValue(int value) {

        if (value == DEFAULT.value) return DEFAULT;
        return new AspectRatio(value);
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "AspectRatio{" +
                "value=" + value +
                '}';
    }
}
