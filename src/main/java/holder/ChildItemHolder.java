package holder;

/**
 * Process-wide holder of the signed-in parent's user id, set after each sign-in.
 */
public class ChildItemHolder {

    private static final ChildItemHolder instance = new ChildItemHolder();

    private volatile String value;

    public static ChildItemHolder getInstance() {
        return instance;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
