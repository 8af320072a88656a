// Stand-in for Zendesk Belvedere (com.zendesk.belvedere2:belvedere, not served here): receives the
// picked files (not the real library; only the members this app calls).
package zendesk.belvedere;

public abstract class Callback<T> {
    public abstract void success(T result);
}
